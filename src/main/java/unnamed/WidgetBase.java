package unnamed;

/**
 * A page of a menu: a table with hooks that its owner calls when the page is shown, hidden or
 * refreshed, and when the page should take the keyboard focus or let go of its content.
 */
public abstract class WidgetBase extends BaseScreen {

   /** Called when the page becomes the visible one. */
   public void onShow() {
   }

   /** Called when another page replaces this one. */
   public void onHide() {
   }

   /** Brings the page's content up to date. */
   public void refresh() {
   }

   /** Called after the data the page shows has changed. */
   public void onRefresh() {
   }

   /** Moves the stage's keyboard focus to the page's input, if it has one. */
   public void refreshFocus() {
   }

   /** Lets go of content the page holds while it is not shown. */
   public void releaseContent() {
   }
}
