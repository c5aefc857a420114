/*
 * A Runnable that holds one call to be run later. The constructor used sets kind, and kind decides
 * how target, payload and argument are read. Kind 0 passes the error type and data to an
 * AssetFileLoader's errorHandler. Kind 1 calls MessageHandler.deliver with the message and the
 * extra int.
 */
package unnamed;

public final class DeferredCall implements Runnable {
   public final int kind;
   public final Object target;
   public final Object payload;
   public final int argument;

   public DeferredCall(AssetFileLoader handler, int errorType, Object data) {
      this.kind = 0;
      this.target = handler;
      this.argument = errorType;
      this.payload = data;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            AssetFileLoader handler = (AssetFileLoader)this.target;
            Object data = this.payload;
            handler.errorHandler.handle(this.argument, data);
            break;
         default:
            // Every kind other than 0 comes here, but the constructors only ever set 1.
            MessageHandler.deliver((MessageHandler)this.target, (String)this.payload, this.argument);
      }
   }

   public DeferredCall(MessageHandler handler, int errorType, String message, int extra) {
      this.kind = 1;
      this.target = handler;
      this.payload = message;
      this.argument = extra;
   }
}
