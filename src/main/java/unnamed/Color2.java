/*
 * Serializable mutable RGBA color with float channels. Equality and hashing compare the raw bit
 * patterns of all four channels, and toString prints them in red, green, blue, alpha order.
 */
package unnamed;

import java.io.Serializable;

public final class Color2 implements Serializable {

    static {
        new Color2(0.0F, 0.0F, 0.0F, 0.0F);
        new Color2(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public float red;
    public float green;
    public float blue;
    public float alpha;
    /**
     * The no-argument form yields opaque black: every color channel is 0 and alpha is 1.
     */
    public Color2() {
        red = 0.0F;
        green = 0.0F;
        blue = 0.0F;
        alpha = 1.0F;
    }
    public Color2 (float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
    /**
     * Comparison is on raw float bits, so 0.0 and -0.0 differ, while two NaNs with identical bits
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (!(o instanceof Color2)) {
            return false;
        } else {
            Color2 other = (Color2) o;
            return Float.floatToRawIntBits(alpha) == Float.floatToRawIntBits(other.alpha)
                    && Float.floatToRawIntBits(red) == Float.floatToRawIntBits(other.red)
                    && Float.floatToRawIntBits(green) == Float.floatToRawIntBits(other.green)
                    && Float.floatToRawIntBits(blue) == Float.floatToRawIntBits(other.blue);
        }
    }
    /**
     * Folds the channels in alpha, red, green, blue order with multiplier 31, using the same raw
     * bits as equals so equal colors hash alike.
     */
    @Override
    public int hashCode() {
        int m = 31;
        int i = 1;
        i = m * i + Float.floatToRawIntBits(alpha);
        i = m * i + Float.floatToRawIntBits(red);
        i = m * i + Float.floatToRawIntBits(green);
        i = m * i + Float.floatToRawIntBits(blue);
        return i;
    }
    @Override
    public String toString() {
        // For example, red 1, green 0.5, blue 0 and alpha 1 print as "[1.0|0.5|0.0|1.0]".
        return "[" + red + "|" + green + "|" + blue + "|" + alpha + "]";
    }

}
