/*
 * Runs one of seven jobs picked by index, each of which reads a static field of a different class
 * and throws the value away.
 */
package unnamed;

public final class PreloadTask implements Runnable {
   public final int index;

   public PreloadTask(int index) {
      this.index = index;
   }

   private final void unusedHook() {
   }

   // Reading a static field makes the owning class initialize.
   @Override
   public final void run() {
      switch(this.index) {
      case 0: {
         int size = Fonts.size;
         return;
      }
      case 1: {
         int accountFlag = AccountScreen2.DEFAULT_STATE;
         return;
      }
      case 2: {
         int frame = CharacterActor.DEFAULT_FRAME;
         return;
      }
      case 3: {
         int noneIndex = TradeRowWidget.NONE_INDEX;
         return;
      }
      case 4: {
         int scale = NpcEntity.DEFAULT_VALUE;
         return;
      }
      case 5: {
         int marriageFlag = MarriageMenuScreen.INITIAL_FLAG;
         return;
      }
      case 6: {
         int maxLevel = SettingsScreen.MAX_LEVEL;
         return;
      }
      // Any other index, negative ones included, returns without touching any class.
      default:
         return;
      }
   }
}
