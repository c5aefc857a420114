/*
 * Applies a pattern to text according to the value that MathUtil.decrementChecked returns for
 * mode. Case 0 returns the text unchanged. Case 1 masks every match with asterisks. Case 2 returns
 * null if any match is found. Any other value throws UnsupportedOperationException.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextFilter {
   public Object pattern;
   public int mode;

   public TextFilter(int mode, String... pattern) {
      this.mode = mode;
      this.pattern = pattern;
   }

   public TextFilter() {
   }

   public String filter(String text) {
      int kind = MathUtil.decrementChecked(this.mode);
      if(kind != 0) {
         if(kind != 1) {
            if(kind != 2) {
               throw new UnsupportedOperationException();
            }

            // Rejects the whole text when it contains a match
            Pattern pattern = (Pattern)this.pattern;
            // A null pattern lets the text through in this mode, and in the masking mode too.
            if(pattern != null && pattern.matcher(text).find()) {
               return null;
            }
         } else {
            // Masks every match with asterisks
            Pattern pattern = (Pattern)this.pattern;
            if(pattern != null) {
               Matcher matcher = pattern.matcher(text);
               // Example: pattern "bad" on "a bad day" gives "a *** day". Text between matches is
               // copied as it is, and the tail after the last match is appended at the end.
               StringBuilder builder = new StringBuilder(text.length());
               int position = 0;

               while(matcher.find()) {
                  builder.append(text, position, matcher.start());
                  int length = matcher.group().length();
                  StringBuilder mask = new StringBuilder(length);

                  for(int i = 0; i < length; ++i) {
                     mask.append("*");
                  }

                  builder.append(mask.toString());
                  position = matcher.end();
               }

               builder.append(text.substring(position));
               text = builder.toString();
            }
         }
      }

      return text;
   }
}
