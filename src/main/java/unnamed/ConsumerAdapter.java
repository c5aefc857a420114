/*
 * Consumer whose mode, fixed at construction, chooses one of four actions and how target and the
 * accepted value are cast. Mode 0 sends a message packet through every entry of a router's cache,
 * and mode 1 passes a Boolean on to an ActionDispatcher4. Mode 2 shows the text typed into a login
 * dialog's name field, and any other mode hands a TileEntry to a WorldBinder. A target or value of
 * the wrong type for the mode fails with ClassCastException.
 */
package unnamed;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
   public final int mode;
   public final Object target;

   public ConsumerAdapter(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void accept(Object parameter) {
      switch (this.mode) {
         case 0:
            GameEventRouter router = (GameEventRouter)this.target;
            MessageInfoPacket message = (MessageInfoPacket)parameter;
            // Each entry of the router's cache is visited with a DispatchConsumer4 of mode 8 built
            // around this message.
            router.cache.forEach(new DispatchConsumer4(8, message));
            break;
         case 1:
            ((ActionDispatcher4)this.target).accept((Boolean)parameter);
            break;
         case 2:
            PreviewScreen dialogOwner = (PreviewScreen)this.target;
            ServerLoginScreen dialog = (ServerLoginScreen)parameter;
            String text = dialog.nameField.text.toString();
            // An empty name field shows nothing.
            if (!text.isEmpty()) {
               dialogOwner.showText(text);
            }
            break;
         default:
            ((WorldBinder)this.target).dispatchEvent((TileEntry)parameter);
      }
   }

   public Consumer andThen(Consumer consumer) {
      switch(this.mode) {
      default:
         // Every mode composes the same way, through the shared default andThen helper.
         return Consumer$_CC.$default$andThen(this, consumer);
      }
   }
}
