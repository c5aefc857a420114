package unnamed;

/**
 * The value of one settings option: 0 for off, otherwise on, or the selected index.
 */
public final class SettingsModel {
    public int value;
}
