/*
 * Holds a mutable pair of float coordinates with value-based equality, matching hashing and a
 * "(x,y)" text form.
 */
package unnamed;

import java.io.Serializable;

public final class FloatPoint implements Serializable {

    /**
     * x and y are public and mutable, so changing them while the point sits in a hash-based
     * collection changes its hash code.
     */
    public float x;
    public float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public FloatPoint() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (FloatPoint.class != obj.getClass()) {
            return false;
        } else {
            FloatPoint other = (FloatPoint) obj;
            // Comparing floatToIntBits instead of using == makes NaN equal to itself and keeps
            // 0.0f apart from -0.0f. This agrees with hashCode.
            return Float.floatToIntBits(this.x) == Float.floatToIntBits(other.x) &&
                    Float.floatToIntBits(this.y) == Float.floatToIntBits(other.y);
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The hash starts at 1 and multiplies by 31 per field. For x = 0 and y = 0, 1*31+0 = 31
        // and 31*31+0 = 961.
        result = result * 31 + Float.floatToIntBits(this.x);
        result = result * 31 + Float.floatToIntBits(this.y);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(this.x);
        sb.append(',');
        sb.append(this.y);
        sb.append(')');
        return sb.toString();
    }
}
