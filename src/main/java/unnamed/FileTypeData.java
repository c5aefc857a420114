package unnamed;

public class FileTypeData {
}
