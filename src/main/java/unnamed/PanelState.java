package unnamed;

/**
 * The model behind a list window (the ignore list): reload is its add button, notifyRemoved takes
 * a picked name off the list.
 */
public interface PanelState {
    void reload();

    /** A name was picked for removal from the list. */
    void notifyRemoved(String login);
}
