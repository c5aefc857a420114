/*
 * Plain holder pairing a Drawable with a PlayerRecord, with no behaviour of its own.
 */
package unnamed;

public final class SpritePair {
    public Drawable sprite;
    public PlayerRecord tile;
}
