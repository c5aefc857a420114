package unnamed;

/**
 * Plain holder pairing a scene drawable with a player record, without checks.
 */
public final class StageHolder {
    public SpriteDrawable scene;
    public PlayerRecord view;
}
