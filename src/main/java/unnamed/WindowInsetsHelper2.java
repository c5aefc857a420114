/*
 * Returns a view's root window insets wrapped as WindowInsetsCompat. It returns null when
 * getRootWindowInsets has none, as for a view not yet attached to a window.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper2 {

	public static WindowInsetsCompat getWindowInsets(View view) {
		WindowInsets rootInsets = view.getRootWindowInsets();
		if (rootInsets == null) {
			return null;
		} else {
			WindowInsetsCompat windowInsets = WindowInsetsCompat.wrap(rootInsets, null);
			InsetsHolder impl = windowInsets.impl;
			impl.setRootWindowInsets(windowInsets);
			impl.consumeView(view.getRootView());
			return windowInsets;
		}
	}
}
