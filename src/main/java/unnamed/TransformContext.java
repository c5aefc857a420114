package unnamed;

/**
 * The setting a Transformer works in.
 */
public interface TransformContext {
}
