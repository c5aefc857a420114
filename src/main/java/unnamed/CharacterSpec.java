package unnamed;

/**
 * A character as the server describes it when it comes into view: who it is, where it stands,
 * which way it faces, its pose and how it is drawn.
 */
public final class CharacterSpec {
    public Integer id;
    public Integer playerId;
    public String name;
    public String tag;
    public Tier3 tier;
    public RenderMode renderMode;
    public boolean translucent;
    public Tier facing;
    /** Null when the character leaves no trail; CharacterActor then uses IntPair2.TYPE_A. */
    public IntPair2 trail;
    public IntRangeRecord location;
}
