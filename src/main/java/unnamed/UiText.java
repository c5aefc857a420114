package unnamed;

/**
 * Text for labels from values that may be missing.
 */
public final class UiText {

   /** The value's text, or an empty text for null, so a label never shows "null". */
   public static String toText(Object value) {
      return value == null ? "" : value.toString();
   }
}
