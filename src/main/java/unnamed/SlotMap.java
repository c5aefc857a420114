package unnamed;

public final class SlotMap {
   /**
    * Initial capacity matches the ButtonAction count, one slot per action.
    */
   public final q40 slots = new q40(ButtonAction.values().length);
}
