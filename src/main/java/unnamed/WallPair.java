package unnamed;

/**
 * Holds a map and two endpoints, all fixed once constructed.
 */
public final class WallPair {
	public static final WallType[] wallSides = new WallType[] {
		WallType.DOWN_WALL, WallType.RIGHT_WALL
	};
	public final MapGrid map;
	public final tm0 start;
	public final tm0 end;

	public WallPair(MapGrid map, tm0 start, tm0 end) {
		this.map = map;
		this.start = start;
		this.end = end;
	}
}
