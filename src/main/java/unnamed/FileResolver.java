package unnamed;

/**
 * Turns an asset path into the file it is read from.
 */
public interface FileResolver {
   AssetFile open(String fileName);
}
