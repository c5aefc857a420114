package unnamed;

public class TileSpec {
}
