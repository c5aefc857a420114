package unnamed;

/**
 * Ties a bone to the table of transforms it is posed with.
 */
public final class BoneBinding {
   public TransformTable transforms;
}
