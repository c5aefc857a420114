/*
 * Registers a DispatchConsumer4, built with 6 and this binder, as the context's handler for
 * EntryList, then makes a DataStore of 16 for its listeners.
 */
package unnamed;

public final class ActionBinder2 {
   public final GameContext context;
   public final DataStore store;
   /** The same listener store as store. */
   public final DataStore listeners;

   public ActionBinder2(GameContext context) {
      this.context = context;
      context.registerHandler(EntryList.class, new DispatchConsumer4(6, this));
      this.store = new DataStore(16);
      this.listeners = this.store;
   }
}
