package unnamed;

/**
 * Payload of a MapDamageEntry; its class follows the entry's damage type.
 */
public interface DamageTypeData {
}
