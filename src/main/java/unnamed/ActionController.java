/*
 * Turns an action, given as a type and a value, into an ActionRequestPacket sent through the
 * GameContext, once the match scheduler allows it. The constructor links three packet types to
 * ActionHandler9 instances that share this controller and differ by the indices 0, 1 and 2. views
 * holds the open LockerDialog entries that isActionEnabled walks for type 1.
 */
package unnamed;

public final class ActionController {
   public final GameContext context;
   public final DataStore views;

   public ActionController(final GameContext context) {
      this.context = context;

      context.registerHandler(ItemListPacket.class, new ActionHandler9(this, 0));

      context.registerHandler(SpanListEntry.class, new ActionHandler9(this, 1));

      context.registerHandler(ListPacket.class, new ActionHandler9(this, 2));

      // views is assigned only after the handlers are registered.
      this.views = new DataStore(16);
   }

   public void activate(final int type, final int value) {
      // The check runs twice and both must pass: isActionEnabled asks the scheduler with value 1,
      // then the next line asks with the real value. For type 1 the first check also shows the
      // locker dialogs.
      if (!isActionEnabled(type)) {
         return;
      }
      if (context.match.scheduler.isAllowed(type, value)) {
         final ActionRequestPacket packet = new ActionRequestPacket();
         // The request carries bucketB.header, which isActionEnabled has already checked is not
         // null.
         packet.position = context.match.bucketB.header;
         final EventArgs args = new EventArgs();
         args.itemId = type;
         args.amount = value;
         packet.args = args;
         context.sendPacket(packet);
      }
   }

   // The name some callers use for isActionEnabled.
   public boolean canMove(final int type) {
      return isActionEnabled(type);
   }

   // The name some callers use for activate.
   public void move(final int type, final int value) {
      activate(type, value);
   }

   public boolean isActionEnabled(final int type) {
      ServiceRegistry2 state = context.match;
      // With no header there is no position to send, so no action is allowed.
      if (state.bucketB.header == null) {
         return false;
      }

      if (type == 1) {
         // Action 1 is never allowed here; every open locker dialog shows the "no gold" message instead.
         ObjectMapIterator it = ((ListenerSet) views.store).iterator();
         while (it.hasNext()) {
            final LockerDialog item = (LockerDialog) it.next();
            Dialog pc = item.view.components.find(Dialog.class);
            pc.setButtonCount(1);
            pc.setMessage(ServerMessage.LOCKER_NO_GOLD);
            pc.showAt(item.screen.stage);
         }

         return false;
      }

      int value = 1;
      return state.scheduler.isAllowed(type, value);
   }
}
