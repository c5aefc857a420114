package unnamed;

/**
 * The slot and tier currently selected for an upgrade; null while none is.
 */
public final class LevelSelection {
    public Integer slot;
    public Integer tier;
}
