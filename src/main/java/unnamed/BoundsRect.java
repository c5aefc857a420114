/*
 * Holds a mutable float rectangle with its origin at x, y and a size. It offers an inclusive point
 * test, bulk assignment and value equality. equals and hashCode both use the raw bit patterns of
 * the four fields, so they always agree.
 */
package unnamed;

import java.io.Serializable;

public class BoundsRect implements Serializable {
   public float x;
   public float y;
   public float width;
   public float height;

   /**
    * One shared instance starting at all zeros. Its fields and set are public, so any change made
    * through it is seen by every holder of EMPTY.
    */
   public static final BoundsRect EMPTY = new BoundsRect();

   /**
    * Edges count as inside. A negative width or height leaves no point inside, since x + width
    * then falls below x.
    */
   public final boolean contains(float pointX, float pointY) {
      return this.x <= pointX && this.x + this.width >= pointX && this.y <= pointY && this.y + this.height >= pointY;
   }

   // The name some callers use for set.
   public final void setBounds(float x, float y, float width, float height) {
      set(x, y, width, height);
   }

   public final void set(float x, float y, float width, float height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o)
         return true;
      if (o == null)
         return false;
      if (getClass() != o.getClass())
         return false;
      BoundsRect other = (BoundsRect) o;
      // Comparing raw bits makes 0.0 and -0.0 unequal.
      if (Float.floatToRawIntBits(height) != Float.floatToRawIntBits(other.height))
         return false;
      if (Float.floatToRawIntBits(width) != Float.floatToRawIntBits(other.width))
         return false;
      if (Float.floatToRawIntBits(x) != Float.floatToRawIntBits(other.x))
         return false;
      return Float.floatToRawIntBits(y) == Float.floatToRawIntBits(other.y);
   }

   @Override
   public final int hashCode() {
      int prime = 31;
      int result = 1;
      result = prime * result + Float.floatToRawIntBits(height);
      result = prime * result + Float.floatToRawIntBits(width);
      result = prime * result + Float.floatToRawIntBits(x);
      result = prime * result + Float.floatToRawIntBits(y);
      return result;
   }

   @Override
   public final String toString() {
      // For example, x 1, y 2, width 3 and height 4 print as [1.0,2.0,3.0,4.0].
      return "[" + x + "," + y + "," + width + "," + height + "]";
   }

}
