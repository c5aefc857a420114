package unnamed;

public class GlyphRun {
}
