/*
 * Handles one incoming value according to the kind fixed at construction: 0 handles a lost
 * connection, 1 handles a range update, and any other kind handles an on/off flag. Each branch
 * casts the argument to the type it expects, so a value of another type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ActionDispatcher4 implements Handler2 {
   public final HandlerRegistry owner;
   public final int kind;

   public ActionDispatcher4(HandlerRegistry owner, int k) {
      this.kind = k;
      this.owner = owner;
   }

   @Override
   public final void accept(Object o) {
      switch(this.kind) {
      case 0: {
         ConnectionLostPacket packet = (ConnectionLostPacket) o;
         HandlerRegistry owner = this.owner;
         // The context is reset before any listener hears onStop.
         owner.context.reset();
         ObjectMapIterator iterator = ((ListenerSet) owner.cache.store).iterator();

         while(iterator.hasNext()) {
            Listener2 listener = (Listener2) iterator.next();
            listener.onStop();
         }

         return;
      }
      case 1: {
         RangeValue range = (RangeValue) o;
         // Minimum minus maximum: minimum 5 and maximum 3 give 2, and swapped they give -2.
         int difference = range.minimum.intValue() - range.maximum.intValue();
         CounterHolder delta = new CounterHolder(difference);
         GameContext context = this.owner.context;
         ServiceRegistry2 events = context.match;
         // The filter gets the new delta only when a match exists, but KeyPayload is sent either
         // way.
         if (events != null) {
            TextFilter filter = (TextFilter)((CallbackBridge) events.config.readHandler).owner;
            filter.pattern = delta;
         }

         context.sendPacket(new KeyPayload());
         return;
      }
      default: {
         boolean enabled = (Boolean) o;
         HandlerRegistry owner = this.owner;
         if (enabled) {
            // This branch reaches its context through the service locator, not through the owner's
            // own context field.
            GameContext context = ((ServiceRegistry) owner.context.serviceLocator.get(ServiceRegistry.class)).events;
            Integer id = context.match.maxSize;
            String token = (String) context.token.value;
            SharedPreferences settings = context.settings();
            GameVersion version;
            try {
               version = Versions.parse(settings.getString("game.version", "0.0.3"));
            } catch (NumberFormatException e) {
               version = Versions.parse("0.0.3");
            }
            TokenLoginRequest request = new TokenLoginRequest();
            request.id = id;
            request.token = token;
            if (token != null) {
               request.tokenLength = token.length();
            }
            request.version = version;
            context.sendPacket(request);
         } else {
            ObjectMapIterator iterator = ((ListenerSet) owner.cache.store).iterator();

            while(iterator.hasNext()) {
               Listener2 listener = (Listener2) iterator.next();
               listener.onStart();
            }
         }

         return;
      }
      }
   }
}
