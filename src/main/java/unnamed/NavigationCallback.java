/*
 * Kind 0 sends an EndOp through the owner's social context, and any other kind calls the owner's
 * onReset. The value is cast to SimpleNode but not otherwise used.
 */
package unnamed;

public final class NavigationCallback implements Handler2 {
   public final int kind;
   public final FriendsPanelController owner;

   public NavigationCallback(FriendsPanelController owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      int kind = this.kind;
      SimpleNode node = (SimpleNode)value;
      switch(kind) {
      case 0:
         this.owner.socialState.context.sendPacket(new EndOp());
         return;
      default:
         this.owner.onReset();
      }
   }
}
