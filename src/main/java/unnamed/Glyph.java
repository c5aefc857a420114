package unnamed;

public class Glyph {
}
