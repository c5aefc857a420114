package unnamed;

/**
 * Receives a screen group once the asset manager has loaded it.
 */
public interface ScreenGroupLoadCallback {
    void accept(ScreenGroup group);
}
