package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Cuts texture regions into equal tiles, and reads and writes the ART profile files: the bundled
 * baseline profile (version "010"), its metadata ("001" or "002"), and the profile the device's
 * runtime reads, in the version that KeyTable picks for the API level. Numbers are little-endian.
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

   /** Method flags of a profile: hot, used at start-up, used after start-up. */
   public static final int HOT = 1;
   public static final int STARTUP = 2;
   public static final int POST_STARTUP = 4;

   /**
    * Reads the body of a baseline profile, after its magic and version. Only version "010" is
    * read; the body is one deflated block holding a header per dex file, then per dex file its hot
    * methods, its start-up classes and its method flag bitmap.
    */
   public static Chunk[] readProfile(InputStream input, byte[] version, String apkName) throws IOException {
      if (!Arrays.equals(version, KeyTable.FOR_API_28)) {
         throw new IllegalStateException("Unsupported version");
      }
      int dexFileCount = (int) readUInt(input, 1);
      long uncompressedSize = readUInt(input, 4);
      long compressedSize = readUInt(input, 4);
      byte[] body = readCompressed(input, (int) compressedSize, (int) uncompressedSize);
      if (input.read() > 0) {
         throw new IllegalStateException("Content found after the end of file");
      }
      try (InputStream data = new ByteArrayInputStream(body)) {
         if (data.available() == 0) {
            return new Chunk[0];
         }
         Chunk[] chunks = new Chunk[dexFileCount];
         for (int i = 0; i < dexFileCount; i++) {
            int dexNameSize = (int) readUInt(data, 2);
            int classCount = (int) readUInt(data, 2);
            long hotMethodRegionSize = readUInt(data, 4);
            long dexChecksum = readUInt(data, 4);
            long methodIdCount = readUInt(data, 4);
            String dexName = new String(readBytes(data, dexNameSize), StandardCharsets.UTF_8);
            chunks[i] = new Chunk(apkName, dexName, dexChecksum, 0L, (int) hotMethodRegionSize,
                  (int) methodIdCount, new int[classCount], new TreeMap<Integer, Integer>());
         }
         for (int i = 0; i < dexFileCount; i++) {
            Chunk chunk = chunks[i];
            readHotMethods(data, chunk);
            chunk.classes = readClasses(data, chunk.classes.length);
            readMethodBitmap(data, chunk);
         }
         return chunks;
      }
   }

   /**
    * Reads the body of the baseline profile's metadata, after its magic and version, into the
    * chunks read from the profile. Version "001" gives the start-up classes of each dex file, in
    * the profile's order; version "002" gives each dex file's type id count, and its classes,
    * which only the "001" profile (desiredVersion) keeps.
    */
   public static Chunk[] readMetadata(InputStream input, byte[] version, byte[] desiredVersion, Chunk[] chunks) throws IOException {
      if (Arrays.equals(version, KeyTable.FOR_API_24)) {
         if (Arrays.equals(desiredVersion, KeyTable.FOR_API_31)) {
            throw new IllegalStateException("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
         }
         int dexFileCount = (int) readUInt(input, 1);
         long uncompressedSize = readUInt(input, 4);
         long compressedSize = readUInt(input, 4);
         byte[] body = readCompressed(input, (int) compressedSize, (int) uncompressedSize);
         if (input.read() > 0) {
            throw new IllegalStateException("Content found after the end of file");
         }
         try (InputStream data = new ByteArrayInputStream(body)) {
            if (data.available() == 0) {
               return new Chunk[0];
            }
            if (dexFileCount != chunks.length) {
               throw new IllegalStateException("Mismatched number of dex files found in metadata");
            }
            String[] names = new String[dexFileCount];
            int[] classCounts = new int[dexFileCount];
            for (int i = 0; i < dexFileCount; i++) {
               int nameSize = (int) readUInt(data, 2);
               classCounts[i] = (int) readUInt(data, 2);
               names[i] = new String(readBytes(data, nameSize), StandardCharsets.UTF_8);
            }
            for (int i = 0; i < dexFileCount; i++) {
               Chunk chunk = chunks[i];
               if (!chunk.dexName.equals(names[i])) {
                  throw new IllegalStateException("Order of dexfiles in metadata did not match baseline");
               }
               chunk.classes = readClasses(data, classCounts[i]);
            }
            return chunks;
         }
      }
      if (Arrays.equals(version, new byte[] {'0', '0', '2', 0})) {
         int dexFileCount = (int) readUInt(input, 2);
         long uncompressedSize = readUInt(input, 4);
         long compressedSize = readUInt(input, 4);
         byte[] body = readCompressed(input, (int) compressedSize, (int) uncompressedSize);
         if (input.read() > 0) {
            throw new IllegalStateException("Content found after the end of file");
         }
         try (InputStream data = new ByteArrayInputStream(body)) {
            if (data.available() == 0) {
               return new Chunk[0];
            }
            if (dexFileCount != chunks.length) {
               throw new IllegalStateException("Mismatched number of dex files found in metadata");
            }
            for (int i = 0; i < dexFileCount; i++) {
               // The dex file's index in the profile, unused: the key names the dex file.
               readUInt(data, 2);
               int keySize = (int) readUInt(data, 2);
               String key = new String(readBytes(data, keySize), StandardCharsets.UTF_8);
               long typeIdCount = readUInt(data, 4);
               int classCount = (int) readUInt(data, 2);
               Chunk chunk = findByDexName(chunks, key);
               if (chunk == null) {
                  throw new IllegalStateException("Missing profile key: " + key);
               }
               chunk.typeIdCount = typeIdCount;
               int[] classes = readClasses(data, classCount);
               if (Arrays.equals(desiredVersion, KeyTable.FOR_API_24)) {
                  chunk.classes = classes;
               }
            }
            return chunks;
         }
      }
      throw new IllegalStateException("Unsupported meta version");
   }

   /**
    * Writes the profile body in the given version ("015", "010", "009", "005" or "001"). Returns
    * false for any other version, and writes nothing then.
    */
   public static boolean writeProfile(OutputStream output, byte[] version, Chunk[] chunks) throws IOException {
      if (Arrays.equals(version, KeyTable.FOR_API_31)) {
         writeSections(output, chunks);
         return true;
      }
      if (Arrays.equals(version, KeyTable.FOR_API_28) || Arrays.equals(version, KeyTable.FOR_API_27)) {
         byte[] body = createCompressibleBody(chunks, version);
         writeUInt(output, chunks.length, 1);
         writeUInt(output, body.length, 4);
         byte[] compressed = compress(body);
         writeUInt(output, compressed.length, 4);
         output.write(compressed);
         return true;
      }
      if (Arrays.equals(version, KeyTable.FOR_API_26)) {
         writeUInt(output, chunks.length, 1);
         for (Chunk chunk : chunks) {
            // Each hot method takes its id and an empty inline cache size.
            int hotMethodRegionSize = chunk.methods.size() * 4;
            String key = dexKey(chunk.apkName, chunk.dexName, version);
            writeUInt(output, utf8Length(key), 2);
            writeUInt(output, chunk.classes.length, 2);
            writeUInt(output, hotMethodRegionSize, 4);
            writeUInt(output, chunk.dexChecksum, 4);
            output.write(key.getBytes(StandardCharsets.UTF_8));
            for (int id : chunk.methods.keySet()) {
               writeUInt(output, id, 2);
               writeUInt(output, 0, 2);
            }
            for (int id : chunk.classes) {
               writeUInt(output, id, 2);
            }
         }
         return true;
      }
      if (Arrays.equals(version, KeyTable.FOR_API_24)) {
         writeUInt(output, chunks.length, 2);
         for (Chunk chunk : chunks) {
            String key = dexKey(chunk.apkName, chunk.dexName, version);
            writeUInt(output, utf8Length(key), 2);
            writeUInt(output, chunk.methods.size(), 2);
            writeUInt(output, chunk.classes.length, 2);
            writeUInt(output, chunk.dexChecksum, 4);
            output.write(key.getBytes(StandardCharsets.UTF_8));
            for (int id : chunk.methods.keySet()) {
               writeUInt(output, id, 2);
            }
            for (int id : chunk.classes) {
               writeUInt(output, id, 2);
            }
         }
         return true;
      }
      return false;
   }

   /**
    * The "015" body: a table of sections (type, offset, size, inflated size), then the sections:
    * the dex files, then their classes and their methods, the last two deflated.
    */
   private static void writeSections(OutputStream output, Chunk[] chunks) throws IOException {
      int[] types = {0, 2, 3};
      byte[][] contents = {dexFileSection(chunks), classSection(chunks), methodSection(chunks)};
      boolean[] compressed = {false, true, true};
      byte[][] written = new byte[types.length][];
      // The magic and version come first, then the section count and four numbers per section.
      long offset = 8 + 4 + 16L * types.length;
      writeUInt(output, types.length, 4);
      for (int i = 0; i < types.length; i++) {
         writeUInt(output, types[i], 4);
         writeUInt(output, offset, 4);
         if (compressed[i]) {
            written[i] = compress(contents[i]);
            writeUInt(output, written[i].length, 4);
            writeUInt(output, contents[i].length, 4);
         } else {
            written[i] = contents[i];
            writeUInt(output, written[i].length, 4);
            writeUInt(output, 0, 4);
         }
         offset += written[i].length;
      }
      for (int i = 0; i < written.length; i++) {
         output.write(written[i]);
      }
   }

   private static byte[] dexFileSection(Chunk[] chunks) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      writeUInt(out, chunks.length, 2);
      for (Chunk chunk : chunks) {
         writeUInt(out, chunk.dexChecksum, 4);
         writeUInt(out, chunk.typeIdCount, 4);
         writeUInt(out, chunk.numMethodIds, 4);
         String key = dexKey(chunk.apkName, chunk.dexName, KeyTable.FOR_API_31);
         writeUInt(out, utf8Length(key), 2);
         out.write(key.getBytes(StandardCharsets.UTF_8));
      }
      return out.toByteArray();
   }

   private static byte[] classSection(Chunk[] chunks) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (int i = 0; i < chunks.length; i++) {
         writeUInt(out, i, 2);
         writeUInt(out, chunks[i].classes.length, 2);
         writeClasses(out, chunks[i]);
      }
      return out.toByteArray();
   }

   private static byte[] methodSection(Chunk[] chunks) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (int i = 0; i < chunks.length; i++) {
         Chunk chunk = chunks[i];
         int flags = 0;
         for (int value : chunk.methods.values()) {
            flags |= value;
         }
         ByteArrayOutputStream bitmap = new ByteArrayOutputStream();
         writeMethodBitmap(bitmap, chunk);
         ByteArrayOutputStream hot = new ByteArrayOutputStream();
         writeHotMethods(hot, chunk);
         writeUInt(out, i, 2);
         writeUInt(out, 2 + bitmap.size() + hot.size(), 4);
         writeUInt(out, flags, 2);
         bitmap.writeTo(out);
         hot.writeTo(out);
      }
      return out.toByteArray();
   }

   /**
    * The "009" and "010" body before it is deflated: every dex file's header, then its data; "009"
    * puts each header right before its data, "010" puts all headers first.
    */
   private static byte[] createCompressibleBody(Chunk[] chunks, byte[] version) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      if (Arrays.equals(version, KeyTable.FOR_API_27)) {
         for (Chunk chunk : chunks) {
            writeChunkHeader(out, chunk, dexKey(chunk.apkName, chunk.dexName, version));
            writeChunkData(out, chunk);
         }
      } else {
         for (Chunk chunk : chunks) {
            writeChunkHeader(out, chunk, dexKey(chunk.apkName, chunk.dexName, version));
         }
         for (Chunk chunk : chunks) {
            writeChunkData(out, chunk);
         }
      }
      return out.toByteArray();
   }

   private static void writeChunkHeader(OutputStream out, Chunk chunk, String key) throws IOException {
      writeUInt(out, utf8Length(key), 2);
      writeUInt(out, chunk.classes.length, 2);
      writeUInt(out, hotMethodCount(chunk) * 4L, 4);
      writeUInt(out, chunk.dexChecksum, 4);
      writeUInt(out, chunk.numMethodIds, 4);
      out.write(key.getBytes(StandardCharsets.UTF_8));
   }

   private static void writeChunkData(OutputStream out, Chunk chunk) throws IOException {
      writeHotMethods(out, chunk);
      writeClasses(out, chunk);
      writeMethodBitmap(out, chunk);
   }

   private static int hotMethodCount(Chunk chunk) {
      int count = 0;
      for (int value : chunk.methods.values()) {
         if ((value & HOT) != 0) {
            count++;
         }
      }
      return count;
   }

   /** Hot methods as the distance from the previous hot method id, each with no inline cache. */
   private static void writeHotMethods(OutputStream out, Chunk chunk) throws IOException {
      int last = 0;
      for (Map.Entry<Integer, Integer> entry : chunk.methods.entrySet()) {
         int id = entry.getKey();
         if ((entry.getValue() & HOT) == 0) {
            continue;
         }
         writeUInt(out, id - last, 2);
         writeUInt(out, 0, 2);
         last = id;
      }
   }

   /** Classes as the distance from the previous class id; the ids are in ascending order. */
   private static void writeClasses(OutputStream out, Chunk chunk) throws IOException {
      int last = 0;
      for (int id : chunk.classes) {
         writeUInt(out, id - last, 2);
         last = id;
      }
   }

   /** Two bits per method: the start-up bits of all methods, then the post-start-up bits. */
   private static void writeMethodBitmap(OutputStream out, Chunk chunk) throws IOException {
      byte[] bitmap = new byte[(chunk.numMethodIds * 2 + 7) / 8];
      for (Map.Entry<Integer, Integer> entry : chunk.methods.entrySet()) {
         int id = entry.getKey();
         int flags = entry.getValue();
         if ((flags & STARTUP) != 0) {
            bitmap[id / 8] |= (byte) (1 << (id % 8));
         }
         if ((flags & POST_STARTUP) != 0) {
            int bit = id + chunk.numMethodIds;
            bitmap[bit / 8] |= (byte) (1 << (bit % 8));
         }
      }
      out.write(bitmap);
   }

   private static void readHotMethods(InputStream data, Chunk chunk) throws IOException {
      int endAvailable = data.available() - chunk.hotMethodRegionSize;
      int last = 0;
      while (data.available() > endAvailable) {
         int id = last + (int) readUInt(data, 2);
         chunk.methods.put(id, HOT);
         int inlineCacheCount = (int) readUInt(data, 2);
         for (int i = 0; i < inlineCacheCount; i++) {
            skipInlineCache(data);
         }
         last = id;
      }
      if (data.available() != endAvailable) {
         throw new IllegalStateException("Read too much data during profile line parse");
      }
   }

   private static void skipInlineCache(InputStream data) throws IOException {
      // The dex pc, then the number of classes per dex file, where 6 marks missing types and 7 a
      // megamorphic call site, both with no classes.
      readUInt(data, 2);
      int mapSize = (int) readUInt(data, 1);
      if (mapSize == 6 || mapSize == 7) {
         return;
      }
      for (int i = 0; i < mapSize; i++) {
         readUInt(data, 1);
         int classCount = (int) readUInt(data, 1);
         for (int j = 0; j < classCount; j++) {
            readUInt(data, 2);
         }
      }
   }

   private static int[] readClasses(InputStream data, int count) throws IOException {
      int[] classes = new int[count];
      int last = 0;
      for (int i = 0; i < count; i++) {
         int id = last + (int) readUInt(data, 2);
         classes[i] = id;
         last = id;
      }
      return classes;
   }

   private static void readMethodBitmap(InputStream data, Chunk chunk) throws IOException {
      int methodCount = chunk.numMethodIds;
      BitSet bits = BitSet.valueOf(readBytes(data, (methodCount * 2 + 7) / 8));
      for (int id = 0; id < methodCount; id++) {
         int flags = 0;
         if (bits.get(id)) {
            flags |= STARTUP;
         }
         if (bits.get(id + methodCount)) {
            flags |= POST_STARTUP;
         }
         if (flags != 0) {
            Integer current = chunk.methods.get(id);
            chunk.methods.put(id, (current == null ? 0 : current) | flags);
         }
      }
   }

   /** The chunk whose dex name is the part of the key after "!" or ":", or the whole key. */
   private static Chunk findByDexName(Chunk[] chunks, String key) {
      int index = key.indexOf('!');
      if (index < 0) {
         index = key.indexOf(':');
      }
      String dexName = index > 0 ? key.substring(index + 1) : key;
      for (int i = 0; i < chunks.length; i++) {
         if (chunks[i].dexName.equals(dexName)) {
            return chunks[i];
         }
      }
      return null;
   }

   /**
    * The key a profile names a dex file by: the apk name alone for its first dex file, else apk
    * and dex name joined by ":" (versions "001" and "005") or "!" (the later ones).
    */
   private static String dexKey(String apkName, String dexName, byte[] version) {
      String separator = Arrays.equals(version, KeyTable.FOR_API_24) || Arrays.equals(version, KeyTable.FOR_API_26) ? ":" : "!";
      if (apkName.length() <= 0) {
         return withSeparator(dexName, separator);
      }
      if (dexName.equals("classes.dex")) {
         return apkName;
      }
      if (dexName.contains("!") || dexName.contains(":")) {
         return withSeparator(dexName, separator);
      }
      if (dexName.endsWith(".apk")) {
         return dexName;
      }
      return apkName + separator + dexName;
   }

   private static String withSeparator(String name, String separator) {
      if ("!".equals(separator)) {
         return name.replace(":", "!");
      }
      return name.replace("!", ":");
   }

   private static int utf8Length(String text) {
      return text.getBytes(StandardCharsets.UTF_8).length;
   }

   private static long readUInt(InputStream input, int byteCount) throws IOException {
      byte[] bytes = readBytes(input, byteCount);
      long value = 0;
      for (int i = 0; i < byteCount; i++) {
         value += (long) (bytes[i] & 0xff) << (i * 8);
      }
      return value;
   }

   private static void writeUInt(OutputStream output, long value, int byteCount) throws IOException {
      byte[] bytes = new byte[byteCount];
      for (int i = 0; i < byteCount; i++) {
         bytes[i] = (byte) ((value >> (i * 8)) & 0xff);
      }
      output.write(bytes);
   }

   private static byte[] readCompressed(InputStream input, int compressedSize, int uncompressedSize) throws IOException {
      Inflater inflater = new Inflater();
      try {
         byte[] result = new byte[uncompressedSize];
         byte[] buffer = new byte[2048];
         int totalRead = 0;
         int totalInflated = 0;
         while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
            int read = input.read(buffer);
            if (read < 0) {
               throw new IllegalStateException("Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + compressedSize + " bytes");
            }
            inflater.setInput(buffer, 0, read);
            try {
               totalInflated += inflater.inflate(result, totalInflated, uncompressedSize - totalInflated);
            } catch (DataFormatException e) {
               throw new IllegalStateException(e.getMessage());
            }
            totalRead += read;
         }
         if (totalRead != compressedSize) {
            throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead);
         }
         if (!inflater.finished()) {
            throw new IllegalStateException("Inflater did not finish");
         }
         return result;
      } finally {
         inflater.end();
      }
   }

   private static byte[] compress(byte[] data) throws IOException {
      Deflater deflater = new Deflater(Deflater.BEST_SPEED);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (DeflaterOutputStream stream = new DeflaterOutputStream(out, deflater)) {
         stream.write(data);
      } finally {
         deflater.end();
      }
      return out.toByteArray();
   }
}
