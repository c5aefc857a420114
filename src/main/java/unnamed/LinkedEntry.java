package unnamed;

/**
 * Plain holder pairing a drawable with a player record.
 */
public final class LinkedEntry {

    public Drawable drawable;
    public PlayerRecord owner;
}
