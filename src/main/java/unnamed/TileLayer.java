package unnamed;

public class TileLayer {
}
