package unnamed;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * A reading of the clocks: nanos from the monotonic System.nanoTime, tick, the same reading in
 * whole milliseconds cut to an int (what the packets carry), and epochMillis, the wall clock.
 * formatter shows a wall-clock time as hours and minutes in the device's zone.
 */
public final class Clock {
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault());

    public final long nanos;
    public final int tick;
    public final long epochMillis;
    public final DateTimeFormatter formatter;

    public Clock(long nanos, long epochMillis) {
        this.nanos = nanos;
        this.tick = (int) (nanos / 1_000_000L);
        this.epochMillis = epochMillis;
        this.formatter = FORMATTER;
    }

    public static Clock now() {
        return new Clock(System.nanoTime(), System.currentTimeMillis());
    }
}
