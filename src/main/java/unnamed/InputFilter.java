package unnamed;

public final class InputFilter extends ShapeListener {
   public final int mode;
   public final Disposable target;

   public InputFilter(Disposable target, int mode) {
      super(2);
      this.mode = mode;
      this.target = target;
   }

   /**
    * Mode 0 reacts only to selection indices 20 through 27 inclusive, mode 1 only to JUKEBOX, mode
    * 3 only to LOCKER and every other mode only to CHEST, whose open the last two send. True means
    * the cell was handled. The target cast follows the mode.
    */
   @Override
   public final boolean onCell(EntityKindCode selection, Point2 point) {
      switch(this.mode) {
         case 0:
            if (selection.index >= 20 && selection.index <= 27) {
               HudController hud = (HudController)this.target;
               hud.state.select(point.x, point.y);
               return true;
            }
            return false;
         case 1:
            if (selection == EntityKindCode.JUKEBOX) {
               JukeboxController jukebox = (JukeboxController)this.target;
               jukebox.model.choose(point.x, point.y);
               return true;
            }
            return false;
         case 3:
            if (selection.equals(EntityKindCode.LOCKER)) {
               PayloadEntry open = new PayloadEntry();
               open.payload = new PairPacket2();
               open.payload.first = point.x;
               open.payload.second = point.y;
               ((LockerDialog)this.target).eventBus.context.sendPacket(open);
               return true;
            }
            return false;
         default:
            if (selection.equals(EntityKindCode.CHEST)) {
               SingleFieldPacket open = new SingleFieldPacket();
               open.position = new PairPacket2();
               open.position.first = point.x;
               open.position.second = point.y;
               ((LockedChestController)this.target).chestComponent.engine.sendPacket(open);
               return true;
            }
            return false;
      }
   }
}
