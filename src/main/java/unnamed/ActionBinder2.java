package unnamed;

public final class ActionBinder2 {
   public final GameContext context;
   public final DataStore store;

   public ActionBinder2(GameContext context) {
      this.context = context;
      // Registers handler kind 6 for EntryList messages.
      context.registerHandler(EntryList.class, new DispatchConsumer4(6, this));
      this.store = new DataStore(16);
   }
}
