package unnamed;

/**
 * Experience figures of a player: the current value, the sum and the largest of the gains, the
 * last gain, the level (set from the level-up record and the welcome reply, read by the chat and
 * skill checks), its tag, and when the player entered the game (System.nanoTime), with the minutes
 * played before (which no reply carries, so the play time counts from the entry).
 */
public final class CoordinateCache {
    public int value;
    public int total;
    public int peak;
    public int lastDelta;
    public int level;
    public int tag;
    public long startNanos;
    public int totalMinutes;
}
