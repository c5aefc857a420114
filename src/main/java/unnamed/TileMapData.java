package unnamed;

public class TileMapData {
}
