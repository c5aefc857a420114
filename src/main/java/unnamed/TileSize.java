package unnamed;

public class TileSize {
}
