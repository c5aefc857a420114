package unnamed;

/**
 * Payload of a BanRecord; its class follows the record's ban type.
 */
public interface BanTypeData {
}
