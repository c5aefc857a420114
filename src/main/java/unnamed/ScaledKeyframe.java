package unnamed;

/**
 * Pairs a keyframe time with its interpolation data.
 */
public final class ScaledKeyframe {
    public ArrayData interpolation;
    public float time;
}
