package unnamed;

public class SpriteTileInfo {
}
