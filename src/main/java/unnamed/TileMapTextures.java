package unnamed;

public class TileMapTextures {
}
