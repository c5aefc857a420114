package unnamed;

/**
 * Where a dispatched event came from.
 */
public interface DispatchSource {
}
