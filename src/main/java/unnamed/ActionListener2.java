/*
 * Maps a click to a page of the skill master screen: action 0 shows LEARN, 1 shows RESET, and any
 * other action depends on the page shown now.
 */
package unnamed;

public final class ActionListener2 implements Handler2 {
   public final int action;
   public final SkillMasterScreen screen;

   public ActionListener2(SkillMasterScreen screen, int action) {
      this.action = action;
      this.screen = screen;
   }

   @Override
   public final void accept(Object o) {
      int action = this.action;
      // The cast fails with ClassCastException unless an Event is passed.
      Event event = (Event) o;
      switch(action) {
      case 0: {
         HelpTab page = HelpTab.LEARN;
         this.screen.showPage(page);
         return;
      }
      case 1: {
         HelpTab page = HelpTab.RESET;
         this.screen.showPage(page);
         return;
      }
      default: {
         SkillMasterScreen screen = this.screen;
         // From INFO this goes to LEARN, and from any other page it goes to HOME, so a second
         // click from INFO gives HOME.
         screen.showPage(screen.currentPage == HelpTab.INFO ? HelpTab.LEARN : HelpTab.HOME);
      }
      }
   }
}
