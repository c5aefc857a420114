package unnamed;

/**
 * A single-method listener for events. It returns true when the event is handled.
 */
public interface ItemFilter {
    boolean accepts(ResettableState event);
}
