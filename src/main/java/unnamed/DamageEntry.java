package unnamed;

/**
 * One decoded damage entry: the damage type, the value read when the type carries one (else
 * null), and the bytes the entry took.
 */
public final class DamageEntry {
    public DamageType damageType;
    public Object damageValue;
    public int length;
}
