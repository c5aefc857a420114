package unnamed;

/**
 * Built as EntryFactory(12) and put on Actor.registry when GameConfig loads. No file reads that
 * registry or calls a member of the factory, so kind is all it holds.
 */
public final class EntryFactory {
    public final int kind;

    public EntryFactory(int kind) {
        this.kind = kind;
    }
}
