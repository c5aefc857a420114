package unnamed;

public class TextureObject {
}
