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

   /** Puts other before this: the result applies this first, then other. */
   public final Affine2 preMul(Affine2 other) {
      float tmp00 = other.m00 * this.m00 + other.m01 * this.m10;
      float tmp01 = other.m00 * this.m01 + other.m01 * this.m11;
      float tmp02 = other.m00 * this.m02 + other.m01 * this.m12 + other.m02;
      float tmp10 = other.m10 * this.m00 + other.m11 * this.m10;
      float tmp11 = other.m10 * this.m01 + other.m11 * this.m11;
      float tmp12 = other.m10 * this.m02 + other.m11 * this.m12 + other.m12;
      this.m00 = tmp00;
      this.m01 = tmp01;
      this.m02 = tmp02;
      this.m10 = tmp10;
      this.m11 = tmp11;
      this.m12 = tmp12;
      return this;
   }
}
