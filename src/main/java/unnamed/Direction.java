package unnamed;

/**
 * The way a character faces. Preview sheets index their regions by the ordinal.
 */
public enum Direction {
    DOWN,
    LEFT,
    UP,
    RIGHT
}
