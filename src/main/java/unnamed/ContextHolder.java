package unnamed;

public final class ContextHolder {
   /**
    * Holder for an int-keyed map, which is null until assigned.
    */
   public IntObjectMap context;
}
