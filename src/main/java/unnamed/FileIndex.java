package unnamed;

import java.util.List;

/**
 * A cached data file as the game knows it: whether it is loaded, and whether the copy on disk
 * has the size and checksum the server announces.
 */
public interface FileIndex {
   boolean isAvailable();

   boolean matches(int fileSize, List checksum);
}
