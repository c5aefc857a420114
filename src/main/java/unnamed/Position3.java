/*
 * A mutable 3D float vector whose operations overwrite this instance instead of returning new
 * vectors. mul and prj transform it by a libGDX Matrix4, cross replaces it with the cross product,
 * and nor scales it to unit length.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;

import java.io.Serializable;

public final class Position3 implements Serializable {
   public float x;

   public float y;

   public float z;

   public Position3(float x, float y, float z) {
      this.set(x, y, z);
   }

   public void mul (Matrix4 matrix) {
      float[] l_mat = matrix.val;
      // All three results are computed from the old x, y and z before set runs, so no updated
      // component feeds into another. The bottom matrix row is ignored, so the matrix acts as an
      // affine transform.
      this.set(
            x * l_mat[Matrix4.M00] + y * l_mat[Matrix4.M01] + z * l_mat[Matrix4.M02] + l_mat[Matrix4.M03],
            x * l_mat[Matrix4.M10] + y * l_mat[Matrix4.M11] + z * l_mat[Matrix4.M12] + l_mat[Matrix4.M13],
            x * l_mat[Matrix4.M20] + y * l_mat[Matrix4.M21] + z * l_mat[Matrix4.M22] + l_mat[Matrix4.M23]);
   }

   public void prj (Matrix4 matrix) {
      float[] l_mat = matrix.val;
      // The fourth row gives w, and every component is divided by it. When that sum is zero, the
      // results are infinite or NaN.
      float l_w = 1f / (x * l_mat[Matrix4.M30] + y * l_mat[Matrix4.M31] + z * l_mat[Matrix4.M32] + l_mat[Matrix4.M33]);
      this.set(
            (x * l_mat[Matrix4.M00] + y * l_mat[Matrix4.M01] + z * l_mat[Matrix4.M02] + l_mat[Matrix4.M03]) * l_w,
            (x * l_mat[Matrix4.M10] + y * l_mat[Matrix4.M11] + z * l_mat[Matrix4.M12] + l_mat[Matrix4.M13]) * l_w,
            (x * l_mat[Matrix4.M20] + y * l_mat[Matrix4.M21] + z * l_mat[Matrix4.M22] + l_mat[Matrix4.M23]) * l_w);
   }

   public void cross (Position3 vector) {
      this.set(y * vector.z - z * vector.y, z * vector.x - x * vector.z, x * vector.y - y * vector.x);
   }

   public void nor () {
      float len = x * x + y * y + z * z;
      // A zero vector is left alone, which avoids a divide by zero, and a squared length of
      // exactly 1 needs no work. For (3, 0, 4) the squared length is 25 and the factor is 1/5,
      // giving (0.6, 0, 0.8).
      if (len != 0 && len != 1) {
         len = 1f / (float)Math.sqrt(len);
         this.set(x * len, y * len, z * len);
      }
   }

   public void set (float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public void set (Position3 vector) {
      this.x = vector.x;
      this.y = vector.y;
      this.z = vector.z;
   }

   @Override
   public int hashCode () {
      final int prime = 31;
      int result = 1;
      result = prime * result + Float.floatToIntBits(x);
      result = prime * result + Float.floatToIntBits(y);
      result = prime * result + Float.floatToIntBits(z);
      return result;
   }

   @Override
   public boolean equals (Object obj) {
      if (this == obj) return true;
      if (obj == null) return false;
      if (this.getClass() != obj.getClass()) return false;
      Position3 other = (Position3)obj;
      // Comparing raw bits makes NaN equal to NaN but 0.0 unequal to -0.0, which matches hashCode.
      if (Float.floatToIntBits(x) != Float.floatToIntBits(other.x)) return false;
      if (Float.floatToIntBits(y) != Float.floatToIntBits(other.y)) return false;
      if (Float.floatToIntBits(z) != Float.floatToIntBits(other.z)) return false;
      return true;
   }

   @Override
   public String toString () {
      return "(" + x + "," + y + "," + z + ")";
   }

   public Position3 (Position3 vector) {
      this.set(vector);
   }

   public Position3 () {
   }

   static {
      new Position3(1, 0, 0);
      new Position3(0, 1, 0);
      new Position3(0, 0, 1);
      new Position3(0, 0, 0);
      new Position3(1, 1, 1);
      new Matrix4();
   }

   // The name some callers use for nor.
   public void normalize () {
      nor();
   }

   // The name some callers use for set(float, float, float).
   public void setUnsafeInPlace (float x, float y, float z) {
      set(x, y, z);
   }
}
