package unnamed;

/**
 * The page data of a PageRecord; its class follows the record's page type.
 */
public interface Codec {
}
