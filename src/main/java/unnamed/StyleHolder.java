package unnamed;

/**
 * Holds a drawable.
 */
public final class StyleHolder {
    /**
     * Has no initializer, so it is null until assigned.
     */
    public PaddedDrawable style;
}
