package unnamed;

/**
 * A character's details for the info dialog: name, time played, level, where it stands, its
 * hit and tech points, weight, combat values and base and element stats.
 */
public final class SpriteTileInfo {
    public String name;
    /** Minutes played. */
    public int duration;
    public Object level;
    public Object levelDetail;
    public String location;
    public IntRangeRecord coordinates;
    public EntryRecord stats;
    public IntPairMessage2 weight;
}
