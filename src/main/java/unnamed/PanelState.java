package unnamed;

/**
 * The model behind a list window; reload fills it again from the game state.
 */
public interface PanelState {
    void reload();
}
