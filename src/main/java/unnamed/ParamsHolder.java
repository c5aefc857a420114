/*
 * Holds a single Brush in a public field, with no behaviour.
 */
package unnamed;

public final class ParamsHolder {

    public Brush params;
}
