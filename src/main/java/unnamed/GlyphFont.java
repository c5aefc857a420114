package unnamed;

public class GlyphFont {
}
