package unnamed;

public final class SessionInfo {
    public final String name;
    public final int level;
    public final SessionStatus status;

    /**
     * Placeholder session with an empty name, level 0 and the DEFAULT status.
     */
    public SessionInfo() {
        super();
        name = "";
        level = 0;
        status = SessionStatus.DEFAULT;
    }

    public SessionInfo(StateRecord sessionRecord) {
        super();
        name = sessionRecord.name;
        level = sessionRecord.level;
        // The record's category becomes the status.
        status = sessionRecord.category;
    }
}
