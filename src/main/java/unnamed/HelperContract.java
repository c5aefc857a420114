package unnamed;

/**
 * Type of the profile installer helpers.
 */
public interface HelperContract {
}
