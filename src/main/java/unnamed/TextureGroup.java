package unnamed;

public class TextureGroup {
}
