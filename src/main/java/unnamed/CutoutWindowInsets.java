/*
 * Wraps platform WindowInsets and gives display-cutout access through compat wrappers.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import j$.util.Objects;

public class CutoutWindowInsets extends ConsumableInsets {

   public CutoutWindowInsets(WindowInsetsCompat host, WindowInsets insets) {
      super(host, insets);
   }

   @Override
   public WindowInsetsCompat consumeDisplayCutout() {
         return WindowInsetsCompat.wrap(platformInsets.consumeDisplayCutout(), null);
   }

   @Override
   public DisplayCutoutWrapper getDisplayCutout() {
         DisplayCutout cutout = platformInsets.getDisplayCutout();
         // Returns null when the platform reports no cutout, instead of wrapping null.
         return (cutout == null ? null : new DisplayCutoutWrapper(cutout));
   }

   @Override
   public boolean equals(Object o) {
         if (this == o) return true;

         if (!(o instanceof CutoutWindowInsets)) return false;

         CutoutWindowInsets that = (CutoutWindowInsets) o;
         return Objects.equals(platformInsets, that.platformInsets) && Objects.equals(extraState, that.extraState);
   }

   @Override
   public int hashCode() {
         // Hashes only platformInsets. equals also checks extraState, but objects that are equal
         // share platformInsets, so their hashes still agree.
         return platformInsets.hashCode();
   }
}
