/*
 * Holds a single ObjectMap in a public field, with no behaviour.
 */
package unnamed;

public final class ResultHolder {

    public ObjectMap holder;
}
