package unnamed;

/**
 * Makes or hands out an instance on request.
 */
public interface InstanceSupplier {
    Object get();
}
