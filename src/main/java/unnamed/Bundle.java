/*
 * Groups six text drawables, a ListPair avatar and a DrawStyle as public mutable fields with no
 * behaviour; callers assign and read them directly.
 */
package unnamed;

public final class Bundle {

    public ListPair avatar;
    public TextureRegionDrawable nameText;
    public TextureRegionDrawable levelText;
    public TextureRegionDrawable classText;
    public TextureRegionDrawable goldText;
    public TextureRegionDrawable statusText;
    public TextureRegionDrawable descriptionText;
    public DrawStyle fieldStyle;
}
