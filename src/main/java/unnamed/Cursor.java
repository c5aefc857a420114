package unnamed;

/**
 * The way a character faces. Preview sheets index their regions by the ordinal, and packets carry
 * code, which is the ordinal too.
 */
public enum Cursor {
    DOWN,
    LEFT,
    UP,
    RIGHT;

    public final int code = ordinal();
}
