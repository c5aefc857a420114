/*
 * Callback pair for a create event and a destroy event.
 */
package unnamed;

public interface LifecycleListener {
    void onCreate();
    void onDestroy();
}
