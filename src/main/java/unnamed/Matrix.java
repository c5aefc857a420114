/*
 * Six floats holding the top two rows of a 3x3 affine matrix. toString prints each row in brackets
 * with | between values.
 */
package unnamed;

import java.io.Serializable;

public final class Matrix implements Serializable
{
    public float m00;
    public float m01;
    public float m02;
    public float m10;
    public float m11;
    public float m12;

    @Override
    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((new StringBuilder("[")).append(m00).append("|").append(m01).append("|").append(m02).append("]\n").toString());
        stringBuilder.append((new StringBuilder("[")).append(m10).append("|").append(m11).append("|").append(m12).append("]\n").toString());
        // The bottom row is fixed text, which is why only m00 to m12 are stored.
        stringBuilder.append("[0.0|0.0|1.0]");
        return stringBuilder.toString();
    }

}
