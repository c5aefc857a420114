package unnamed;

/**
 * One entry of a resource directory in an executable file: the resource id and the offset of its
 * data or sub-directory (the high bit marks a sub-directory).
 */
public final class ResourceEntry {
    public int id;
    public int offset;
}
