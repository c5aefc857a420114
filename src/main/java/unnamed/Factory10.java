package unnamed;

/**
 * Tests a cell given by its x and y.
 */
public interface Factory10 {
    boolean matches(int x, int y);
}
