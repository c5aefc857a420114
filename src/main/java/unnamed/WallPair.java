/*
 * Immutable pairing of a tile sprite with start and end texture regions. It also exposes a shared
 * two-entry array of wall sides, down then right.
 */
package unnamed;

public final class WallPair {
	public static final WallType[] wallSides = new WallType[] {
		WallType.DOWN_WALL, WallType.RIGHT_WALL
	};
	public final TileSprite map;
	public final TextureRegion start;
	public final TextureRegion end;

	public WallPair(TileSprite map, TextureRegion start, TextureRegion end) {
		this.map = map;
		this.start = start;
		this.end = end;
	}
}
