/*
 * Adds a profile drawable, initially null, to a player record.
 */
package unnamed;

public final class ProfileHolder extends PlayerRecord {
    public Drawable profile = null;
}
