package unnamed;

/**
 * What a text record shows: a title, up to three colours, a size, and the optional texts with
 * their indices (label, description, footer, tag, hint).
 */
public final class TextModel {
    public String title;
    public Color primaryColor;
    public Color secondaryColor;
    public Color tertiaryColor;
    public float width;
    public float height;
    public Array2<AnimationFrameInfo> texts;
}
