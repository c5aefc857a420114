package unnamed;

/**
 * Pairs a source component holder with a target brush. Both start null.
 */
public final class Binding {

    public Brush target;
    public ComponentHolder source;
}
