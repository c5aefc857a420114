package unnamed;

/**
 * Supplies objects on request.
 */
public interface ObjectSupplier {
}
