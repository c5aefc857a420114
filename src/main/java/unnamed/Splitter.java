package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Cuts texture regions into equal tiles, and reads the fixed parts of the ART profile files.
 */
public final class Splitter {
   /** "pro\0": the magic of a binary profile. */
   public static final byte[] profileMagic = {112, 114, 111, 0};
   /** "pro\0" followed by the metadata kind: "prm\0". */
   public static final byte[] metadataMagic = {112, 114, 109, 0};

   /**
    * Cuts the region into columns by rows equal tiles, indexed [row][column]. Leftover pixels
    * past the last whole tile are dropped.
    */
   public static TextureRegion[][] split(TextureRegion region, int columns, int rows) {
      return region.split(region.regionWidth / columns, region.regionHeight / rows);
   }

   /** Cuts the region into count tiles side by side, left to right. */
   public static TextureRegion[] split(TextureRegion region, int count) {
      int width = region.regionWidth / count;
      TextureRegion[] tiles = new TextureRegion[count];
      for (int i = 0; i < count; i++) {
         tiles[i] = new TextureRegion(region, i * width, 0, width, region.regionHeight);
      }
      return tiles;
   }

   /** Cuts the region into count tiles stacked from the top down. */
   public static TextureRegion[] splitRow(TextureRegion region, int count) {
      int height = region.regionHeight / count;
      TextureRegion[] tiles = new TextureRegion[count];
      for (int i = 0; i < count; i++) {
         tiles[i] = new TextureRegion(region, 0, i * height, region.regionWidth, height);
      }
      return tiles;
   }

   /** Reads exactly length bytes; a stream that ends first is an error. */
   public static byte[] readBytes(InputStream input, int length) throws IOException {
      byte[] bytes = new byte[length];
      int offset = 0;
      while (offset < length) {
         int read = input.read(bytes, offset, length - offset);
         if (read < 0) throw new IllegalStateException("Not enough bytes to read: " + length);
         offset += read;
      }
      return bytes;
   }
}
