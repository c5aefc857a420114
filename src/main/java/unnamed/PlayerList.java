package unnamed;

/**
 * The players in view by id and the current target.
 */
public final class PlayerList {
    public final IntObjectMap players = new IntObjectMap();
    public final Selection target = new Selection();

    /**
     * The player with this id, or null when none is in view.
     */
    public final GuildData find(int id) {
        return (GuildData) this.players.get(id);
    }

    /**
     * The current target: its kind and id.
     */
    public static final class Selection {
        public TargetKind kind = TargetKind.NONE;
        public int id;
    }
}
