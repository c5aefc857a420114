package unnamed;

public class TileSprite {
}
