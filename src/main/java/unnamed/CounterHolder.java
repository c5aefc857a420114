package unnamed;

/**
 * The sequence base the server hands out; outgoing packets are numbered from it.
 */
public final class CounterHolder {
    public final int value;

    public CounterHolder(int value) {
        this.value = value;
    }
}
