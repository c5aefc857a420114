package unnamed;

/**
 * A popup over the launcher that watches the visible frame for the soft keyboard: start shows it,
 * setListener names the input told of layout changes, and close drops the listener and hides it.
 */
public interface PopupController {
    void setListener(KeyboardCallback listener);

    void close();

    void start();
}
