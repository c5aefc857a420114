/*
 * Holder of one drawable, one sprite actor and eight brushes. Each is null until assigned, since
 * the constructor sets nothing.
 */
package unnamed;

public final class TextureBundle {

    public TextureRegionDrawable atlas;
    public ScaledSpriteActor palette;
    public Brush brushA;
    public Brush brushB;
    public Brush brushC;
    public Brush brushD;
    public Brush brushE;
    public Brush brushF;
    public Brush brushG;
    public Brush brushH;

    public TextureBundle() {
    }
}
