package unnamed;

public class FileResolver {
}
