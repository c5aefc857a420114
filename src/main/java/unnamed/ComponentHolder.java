/*
 * Mutable holder bundling five shared component references, with no behaviour of its own.
 */
package unnamed;

public final class ComponentHolder {
    public Drawable mainScreen;
    public ProfileHolder keyboard;
    public SpriteSet camera;
    public ExtendedCell audio;
    public Drawable overlayScreen;
}
