/*
 * Plain mutable holder of a TiledPatch key with left and right PlayerRecord values.
 */
package unnamed;

public final class ValueHolder2 {
	public TiledPatch key;
	public PlayerRecord left;
	public PlayerRecord right;
}
