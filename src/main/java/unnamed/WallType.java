package unnamed;

/**
 * The sides of a cell that carry a wall drawn over the floor.
 */
public enum WallType {
    DOWN_WALL,
    RIGHT_WALL
}
