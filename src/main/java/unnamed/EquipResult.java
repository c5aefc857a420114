package unnamed;

/**
 * Result data of a successful reply: the version it carries.
 */
public final class EquipResult {
    public IntTriple target;
}
