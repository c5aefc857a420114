package unnamed;

public class TileMapParameters {
}
