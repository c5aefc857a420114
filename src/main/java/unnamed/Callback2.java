/*
 * Receiver for an index change and for TileEntry events.
 */
package unnamed;

public interface Callback2 {

    void onIndexChanged(int index);

    void dispatchEvent(TileEntry event);

}
