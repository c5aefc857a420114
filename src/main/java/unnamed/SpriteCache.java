package unnamed;

public class SpriteCache {
}
