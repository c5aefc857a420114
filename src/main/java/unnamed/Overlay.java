/*
 * Holder of a font record, a drawable and two texture regions, each null until assigned.
 */
package unnamed;

public final class Overlay {

    public PlayerRecord font;
    public TextureRegionDrawable atlas;
    public TextureRegion borderA;
    public TextureRegion borderB;

    public Overlay() {
    }
}
