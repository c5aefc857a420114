package unnamed;

public class SpriteSheetRegistry {
}
