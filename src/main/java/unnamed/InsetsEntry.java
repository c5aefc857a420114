package unnamed;

/**
 * Marks an object that a SceneController keeps in its listener list; the controller tells it
 * of state changes through whatever other callbacks the object has.
 */
public interface InsetsEntry {
}
