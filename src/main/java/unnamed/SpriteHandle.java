package unnamed;

public class SpriteHandle {
}
