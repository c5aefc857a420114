package unnamed;

public final class ContextHolder {
   /**
    * Holder for an int-keyed map, which is null until assigned.
    */
   public IntObjectMap context;
   // The game context, for the entity packet handlers that share this holder.
   public Object value;
}
