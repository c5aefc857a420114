package unnamed;

public class TileGridLoadCallback {
}
