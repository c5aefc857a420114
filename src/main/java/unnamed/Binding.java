package unnamed;

/**
 * Pairs a target component holder with a source brush. Both start null.
 */
public final class Binding {

    public ComponentHolder target;
    public Brush source;
}
