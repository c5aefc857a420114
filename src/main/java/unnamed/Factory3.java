package unnamed;

/**
 * Tests whether the position x, y, z is usable.
 */
public interface Factory3 {
    boolean isValid(int x, int y, int z);
}
