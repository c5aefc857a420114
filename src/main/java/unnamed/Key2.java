package unnamed;

/**
 * Common type of the small value records that compare by their fields (BanRecord IdKey IdPayloadPair IndexedRef KeyedPayload KeyedRecord PairKey PayloadKey PlayerStats TaggedRef).
 */
public interface Key2 {
}
