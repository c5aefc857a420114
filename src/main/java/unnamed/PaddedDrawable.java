/*
 * Drawable holding a name, four paddings and a minimum size, whose draw paints nothing. The copy
 * constructor copies all seven fields. toString falls back to the class's simple name when no name
 * is set.
 */
package unnamed;

public class PaddedDrawable implements Drawable {
   public String name;
   public float padLeft;
   public float padRight;
   public float padTop;
   public float padBottom;
   public float minWidth;
   public float minHeight;

   public PaddedDrawable(PaddedDrawable other) {
      this.name = other.name;
      this.padLeft = other.padLeft;
      this.padRight = other.padRight;
      this.padTop = other.padTop;
      this.padBottom = other.padBottom;
      this.minWidth = other.minWidth;
      this.minHeight = other.minHeight;
   }

   @Override
   public void draw(Batch2 batch, float x, float y, float width, float height) {
   }

   @Override
   public final String toString() {
      String result = this.name;
      if (result == null) {
         result = this.getClass().getSimpleName();
      }

      return result;
   }

   public PaddedDrawable() {
   }
}
