package unnamed;

public class TileSelector {
}
