package unnamed;

/**
 * How a shield is drawn: compact shields have their own frames and show in every pose.
 */
public final class ShieldInfo {
    public final boolean compactFrames;

    public ShieldInfo(boolean compactFrames) {
        this.compactFrames = compactFrames;
    }
}
