package unnamed;

/**
 * Base of the shape listeners; it defines no callbacks of its own, so a subclass overrides only
 * what it handles.
 */
public abstract class ShapeListenerBase {
}
