package unnamed;

public class TexturedQuad {
}
