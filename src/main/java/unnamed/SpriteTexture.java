package unnamed;

public class SpriteTexture {
}
