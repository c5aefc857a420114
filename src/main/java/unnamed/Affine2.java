package unnamed;

/**
 * A 2D affine transform: the top two rows of a 3x3 matrix, the last row being 0, 0, 1.
 */
public final class Affine2 {
   public float m00 = 1.0F;
   public float m01;
   public float m02;
   public float m10;
   public float m11 = 1.0F;
   public float m12;

   public final Affine2 set(Affine2 other) {
      this.m00 = other.m00;
      this.m01 = other.m01;
      this.m02 = other.m02;
      this.m10 = other.m10;
      this.m11 = other.m11;
      this.m12 = other.m12;
      return this;
   }
}
