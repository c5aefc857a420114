package unnamed;

/**
 * Measures the time since it was last started, for the ping. startCount stays 0 until the first
 * start, so a reply that comes before any ping is told apart.
 */
public final class Stopwatch {
    public int startCount;
    public long startNanos;

    public void start() {
        this.startNanos = Clock.now().nanos;
        this.startCount++;
    }

    /** The Clock nanos of the last start. */
    public long startTime() {
        return this.startNanos;
    }
}
