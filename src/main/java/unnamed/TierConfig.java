package unnamed;

/**
 * The tier of an equipment id: 1 for the default, 2 or 3 for the listed ids. The avatar layers
 * pick their frames by it.
 */
public final class TierConfig {
    public final int value;

    public TierConfig(int value) {
        this.value = value;
    }
}
