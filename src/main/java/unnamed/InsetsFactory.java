/*
 * Passes the four edge values unchanged to Android's Insets.of.
 */
package unnamed;

import android.graphics.Insets;

public abstract class InsetsFactory {
  public static Insets of(int left, int top, int right, int bottom) {
    return Insets.of(left, top, right, bottom);
  }
}
