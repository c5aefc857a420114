package unnamed;

/**
 * The local transform a binding gives its bone: translation, rotation in degrees and scale.
 */
public final class TransformTable {
    public float x;
    public float y;
    public float rotation;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
}
