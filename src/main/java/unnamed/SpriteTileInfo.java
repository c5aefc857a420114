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

    /**
     * Built from a PlayerProfilePacket (EventDispatcher5): the name, the time played, the two
     * numbers shown as "level [detail]", the map's name, the coordinates, the points and combat
     * and base stats, and the weight. The two level numbers come in the order the packet holds
     * them: the 32-bit one before the map, the 16-bit one after the map id.
     */
    public SpriteTileInfo(String name, int duration, int level, String location, IntRangeRecord coordinates,
            EntryRecord stats, int levelDetail, IntPairMessage2 weight) {
        this.name = name;
        this.duration = duration;
        this.level = level;
        this.location = location;
        this.coordinates = coordinates;
        this.stats = stats;
        this.levelDetail = levelDetail;
        this.weight = weight;
    }
}
