package unnamed;

/**
 * Holder of the compiler-written stability flag that ProtoDecoder2 reads; 0 means stable.
 */
public final class ListFilterHost {
    public static int stability;
}
