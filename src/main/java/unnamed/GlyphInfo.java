package unnamed;

public class GlyphInfo {
}
