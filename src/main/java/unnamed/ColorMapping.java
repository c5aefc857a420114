package unnamed;

/**
 * Hair colours, in the order of the colour index the server sends. Each hair style has one
 * graphic per colour, so a hair graphic's number is (style - 1) * stride + colour + 1.
 */
public enum ColorMapping {
    BROWN,
    GREEN,
    PINK,
    RED,
    YELLOW,
    BLUE,
    PURPLE,
    LUNA,
    WHITE,
    BLACK;

    public static final ColorMapping[] VALUES = values();
    public static final int COUNT = VALUES.length;
    /** The highest colour index. */
    public static final int BASE = COUNT - 1;
    /** Hair graphics per style. */
    public static final int stride = COUNT;
}
