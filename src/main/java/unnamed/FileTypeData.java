package unnamed;

/**
 * The value a FileTypeEntry carries after the file id; each file type has its own subclass.
 */
public abstract class FileTypeData {
}
