/*
 * An abstract base that stores a millisecond count given to the constructor; the field stays
 * writable afterwards.
 */
package unnamed;

public abstract class TimedBase {
    public long millis;

    public TimedBase(final long v) {
        this.millis = v;
    }
}
