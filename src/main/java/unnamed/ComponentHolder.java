package unnamed;

/**
 * Nothing here sets the fields; each is null until assigned.
 */
public final class ComponentHolder {
    public vh mainScreen;
    public ProfileHolder keyboard;
    public SpriteSet camera;
    public ExtendedCell audio;
    public vh overlayScreen;
}
