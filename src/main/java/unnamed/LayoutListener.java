package unnamed;

/**
 * Told when a menu lays out one of its panels.
 */
public interface LayoutListener {
    void onLayout(FlowLayout layout);
}
