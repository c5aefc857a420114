/*
 * Callbacks for a status display: a readiness check, mode, count and a titled message.
 */
package unnamed;

public interface StatusListener {
    boolean isReady();

    void setMode(int mode);

    void setCount(int count);

    void showMessage(String title, String message);
}
