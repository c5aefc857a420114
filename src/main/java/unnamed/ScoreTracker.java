package unnamed;

/**
 * The amount the server last sent in AmountValue or SimpleField (EventDispatcher5, kinds 0 and 1),
 * and which of the two sent it. Only those two callers are known and nothing reads it yet, so this
 * keeps just what they hand over.
 */
public final class ScoreTracker {
    public int value;
    /** True when the amount came with SimpleField, false with AmountValue. */
    public boolean flagged;

    public final void update(int value, boolean flagged) {
        this.value = value;
        this.flagged = flagged;
    }
}
