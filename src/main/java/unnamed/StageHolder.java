/*
 * A plain holder pairing a drawable scene with a player record; it has no behavior.
 */
package unnamed;

public final class StageHolder {
    public TextureRegionDrawable scene;
    public PlayerRecord view;
}
