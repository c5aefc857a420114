/*
 * Plain mutable holder pairing a background drawable with a player record.
 */
package unnamed;

public final class LinkedEntry {

    public Drawable background;
    public PlayerRecord owner;
}
