/*
 * Mutable pair of a Color and a BitmapFont with no behaviour of its own.
 */
package unnamed;

public class PlayerRecord {
	public Color settings;

	public BitmapFont player;
}
