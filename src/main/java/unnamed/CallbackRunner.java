/*
 * Runnable that calls one of two builders on its owner. Kind 0 builds registration buttons, and
 * any other value builds subscription buttons.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
   public final int kind;
   public final AccountScreen2 owner;

   public CallbackRunner(AccountScreen2 owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.owner.buildRegistrationButtons();
         return;
      default:
         this.owner.buildSubscriptionButtons();
         return;
      }
   }
}
