/*
 * Handler that ignores its argument and, depending on mode, activates the owning screen's
 * presenter (mode 0) or deactivates it (any other mode).
 */
package unnamed;

public final class ModeCallback implements Handler2 {
   public final int mode;
   public final AccountScreen owner;

   public ModeCallback(AccountScreen owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      switch(this.mode) {
         case 0:
            this.owner.presenter.activate();
            break;
         default:
            this.owner.presenter.deactivate();
      }

   }
}
