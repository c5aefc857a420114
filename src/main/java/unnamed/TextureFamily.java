package unnamed;

public class TextureFamily {
}
