package unnamed;

import java.util.Optional;

/**
 * Helpers for text from players and for values that may be missing.
 */
public final class TextUtil {

   /**
    * Doubles every '[', so a name shown through a font with color markup on is drawn as typed
    * and cannot change the color of the text after it.
    */
   public static String escape(String text) {
      if (text == null) {
         return null;
      }
      return text.replace("[", "[[");
   }

   public static <T> Optional<T> ofNullable(T value) {
      return Optional.ofNullable(value);
   }
}
