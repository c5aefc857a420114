/*
 * Callback interface with argument-free start and stop notifications.
 */
package unnamed;

public interface Listener2 {

    void onStart();

    void onStop();
}
