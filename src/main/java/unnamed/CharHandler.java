/*
 * Callback that receives a text input widget and one character.
 */
package unnamed;

public interface CharHandler {
   void onChar(TextInputWidget widget, char c);
}
