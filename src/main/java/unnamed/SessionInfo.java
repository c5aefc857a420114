package unnamed;

public final class SessionInfo {
    public final String name;
    public final int level;
    public final Category status;

    /**
     * Placeholder session with an empty name, level 0 and the KIND_0 status.
     */
    public SessionInfo() {
        super();
        name = "";
        level = 0;
        status = Category.KIND_0;
    }

    public SessionInfo(StateRecord sessionRecord) {
        super();
        name = sessionRecord.name;
        level = sessionRecord.level;
        // The record's category becomes the status.
        status = sessionRecord.category;
    }
}
