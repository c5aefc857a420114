package unnamed;

/**
 * Takes in the bytes of a data file received from the server.
 */
public interface FileLoader {
   void load(ByteBlob file);
}
