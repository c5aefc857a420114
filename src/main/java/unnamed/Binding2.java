/*
 * Pairs a PlayerRecord with a SkinStyle in two mutable fields.
 */
package unnamed;

public final class Binding2 {
    public PlayerRecord playerRecord;
    public SkinStyle skinStyle;
}
