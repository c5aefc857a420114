package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A file in the app's local storage that received data is saved to (open, setValue); built
 * from a settings store it carries that store in context instead.
 */
public final class FileStore {
   public final Object context;
   public final AssetFile file;

   public FileStore(Object context) {
      this.context = context;
      this.file = null;
   }

   public FileStore(AssetFile file) {
      this.context = null;
      this.file = file;
   }

   /** The local file at path, such as "pub/dat001.eif". */
   public static FileStore open(String path) {
      return new FileStore(new AssetFile(null, path, 5));
   }

   /** Replaces the file's contents with data, making its folder when needed. */
   public final void setValue(byte[] data) {
      OutputStream output = this.file.write(false);
      try {
         output.write(data);
      } catch (IOException e) {
         throw new GameException2("Error writing file: " + this.file, e);
      } finally {
         AssetFile.closeQuietly(output);
      }
   }
}
