package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * One emitter of a particle effect as read from an effect file: its name, the images its
 * particles use (imagePaths, then the loaded sprites) and a slot per particle it may have alive.
 */
public final class ParticleEmitter {
   public String name;
   public Array2 imagePaths = new Array2();
   public Array2 sprites = new Array2();
   public AbstractItemState[] slots = new AbstractItemState[0];

   /** The text after the colon of a "key: value" line, trimmed. */
   public static String parseValue(String line) {
      return line.substring(line.indexOf(':') + 1).trim();
   }

   /** Reads the next line as the value named name; a missing line is an error. */
   public static String readValue(BufferedReader reader, String name) throws IOException {
      String line = reader.readLine();
      if (line == null) throw new IOException("Missing value: " + name);
      return ParticleEmitter.parseValue(line);
   }

   public static boolean readBoolean(BufferedReader reader, String name) throws IOException {
      return Boolean.parseBoolean(ParticleEmitter.readValue(reader, name));
   }

   public static float readFloat(BufferedReader reader, String name) throws IOException {
      return Float.parseFloat(ParticleEmitter.readValue(reader, name));
   }

   public static int readInt(BufferedReader reader, String name) throws IOException {
      return Integer.parseInt(ParticleEmitter.readValue(reader, name));
   }
}
