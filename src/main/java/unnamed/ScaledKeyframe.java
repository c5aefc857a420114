/*
 * Plain holder pairing a time value with an Array2 interpolation, with no behaviour of its own.
 */
package unnamed;

public final class ScaledKeyframe {
    public Array2 interpolation;
    public float time;
}
