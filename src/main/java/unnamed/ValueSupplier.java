package unnamed;

/**
 * Supplies a value on request.
 */
public interface ValueSupplier {

    /**
     * @return the supplied value
     */
    Object get();
}
