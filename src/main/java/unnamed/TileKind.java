package unnamed;

public class TileKind {
}
