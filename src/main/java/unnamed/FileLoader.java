package unnamed;

public class FileLoader {
}
