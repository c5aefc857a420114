package unnamed;

/**
 * The type-specific data of a record; its class follows the record's type.
 */
public interface DataVariant {
}
