package unnamed;

/**
 * The element type of Batch3.tiles. No file reads or builds one, so it has no members.
 */
public final class TileData {
}
