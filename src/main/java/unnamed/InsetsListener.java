package unnamed;

/**
 * Receives a view's window insets through WindowInsetsHelper.setListener, and returns the insets
 * that are left for the view's children.
 */
public interface InsetsListener {
    WindowInsetsCompat applyWindowInsets(WindowInsetsCompat insets);
}
