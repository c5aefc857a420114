/*
 * Abstract strategy that builds an object from a TransformSource within a TransformContext;
 * subclasses supply transform.
 */
package unnamed;

public abstract class Transformer {
    public abstract Object transform(TransformSource source, TransformContext context);
}
