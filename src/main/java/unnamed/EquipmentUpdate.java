package unnamed;

/**
 * One change to an entry's record: the entry, the kind of change (its first value, less one,
 * picks the case in WorldSession.applyEquipmentUpdate) and the payload that case reads.
 */
public final class EquipmentUpdate {
    public Integer slot;
    public IntPair kind;
    public Object payload;
}
