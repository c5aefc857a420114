package unnamed;

public class SpriteBase {
}
