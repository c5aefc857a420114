package unnamed;

/**
 * The current target (the players in view are the session's entries, WorldSession.getEntry).
 */
public final class PlayerList {
    public final Selection target = new Selection();

    /**
     * The current target: its kind and id.
     */
    public static final class Selection {
        public TargetKind kind = TargetKind.NONE;
        public int id;
    }
}
