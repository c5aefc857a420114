package unnamed;

/**
 * A button drawn as a single image, such as the toggles at the sides of the main view.
 */
public final class ImgButton extends ImageWidget {
    public ImgButton(Drawable image) {
        super(image, ViewportScaler.NONE, 0);
        this.touchMode = 1;
    }
}
