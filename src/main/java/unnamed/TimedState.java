/*
 * Mutable holder for a timestamp, two ints and a marker character.
 */
package unnamed;

public final class TimedState {
    public long timestamp;
    public int first;
    public int second;
    public char marker;
}
