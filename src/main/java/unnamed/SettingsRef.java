package unnamed;

/**
 * Style of the game panel: its background.
 */
public final class SettingsRef {
    public Drawable background;
}
