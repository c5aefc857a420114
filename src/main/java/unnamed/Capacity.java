package unnamed;

/**
 * How much a player carries against how much they may carry. Both are required once set.
 */
public final class Capacity {
    public Integer current;
    public Integer max;
}
