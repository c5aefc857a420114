/*
 * Converts values in one of six ways chosen by the mode given at construction, so one class can
 * serve as several different Function objects. Mode 0 encodes a String to bytes and mode 2 decodes
 * bytes to a String, both with TextEncoding.defaultCharset. Mode 1 runs KeyTable.prepare and
 * KeyTable.unmask with 7 over a byte array. Mode 3 builds a pattern from a map entry, mode 4 maps
 * any Throwable to false, and every other mode creates a new TrieNode.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class ByteCodecFunction implements Function {
   public final int mode;

   public ByteCodecFunction(int mode) {
      this.mode = mode;
   }

   public Function andThen(Function after) {
      int mode = this.mode;
      return Function.super.andThen(after);
   }

   @Override
   public final Object apply(Object obj) {
      switch (this.mode) {
         case 0:
            return ((String)obj).getBytes(TextEncoding.defaultCharset);
         case 1: {
            // Returns the same array object it was given, after the two KeyTable calls have run
            // over it.
            byte[] bytes = (byte[])obj;
            KeyTable.prepare(bytes);
            KeyTable.unmask(bytes, 7);
            return bytes;
         }
         case 2: {
            byte[] bytes = (byte[])obj;
            return new String(bytes, TextEncoding.defaultCharset);
         }
         case 3: {
            Map.Entry entry = (Map.Entry)obj;
            // The entry's key must be a String and its value a TrieNode, or the casts throw
            // ClassCastException.
            return RegexBuilder.toPattern((String)entry.getKey(), (TrieNode)entry.getValue());
         }
         case 4: {
            Throwable error = (Throwable)obj;
            return Boolean.FALSE;
         }
         default: {
            // The incoming key is cast but not used, so every call returns a fresh, separate
            // TrieNode.
            String key = (String)obj;
            return new TrieNode();
         }
      }
   }

   public Function compose(Function before) {
      int mode = this.mode;
      return Function.super.compose(before);
   }
}
