package unnamed;

public class TileMapAssets {
}
