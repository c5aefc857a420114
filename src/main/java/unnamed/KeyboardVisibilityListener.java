/*
 * Global layout listener that, on each layout pass of the view tree, compares the display size
 * with the visible window frame of the popup's layout, then asks the popup's listener to refresh.
 * Nothing happens while the popup has no layout.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import net.limbeo.client.android.AndroidLauncher;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final LauncherPopup host;

   public KeyboardVisibilityListener(LauncherPopup host) {
      this.host = host;
   }

   @Override
   public final void onGlobalLayout() {
      LauncherPopup popup = this.host;
      View layout = popup.layout;
      if (layout != null) {
         Point screenSize = new Point();
         AndroidLauncher launcher = popup.launcher;
         // getSize fills screenSize with the display's width and height in pixels.
         launcher.getWindowManager().getDefaultDisplay().getSize(screenSize);
         Rect visibleFrame = new Rect();
         layout.getWindowVisibleDisplayFrame(visibleFrame);
         int orientation = launcher.getResources().getConfiguration().orientation;
         // heightDiff is how far the visible frame's bottom sits above the screen's bottom edge.
         int heightDiff = screenSize.y - visibleFrame.bottom;
         int widthDiff = Math.abs(screenSize.x - visibleFrame.right + visibleFrame.left);
         // All three branches make the same refresh call when a listener is set, so the result
         // does not depend on heightDiff or orientation.
         if (heightDiff == 0) {
            if (popup.listener != null) {
               popup.listener.refresh();
            }
         } else if (orientation == 1) {
            if (popup.listener != null) {
               popup.listener.refresh();
            }
         } else if (popup.listener != null) {
            popup.listener.refresh();
         }

      }
   }
}
