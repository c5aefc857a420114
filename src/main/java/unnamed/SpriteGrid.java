package unnamed;

public class SpriteGrid {
}
