/*
 * Keeps an activity's back-invoked dispatcher and a BackButtonCallback bound to this registrar;
 * constructing registers nothing, so register must be called to hook the callback in.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {

	public final KeyboardCallback activity;
	public final OnBackInvokedDispatcher dispatcher;
	public final BackButtonCallback callback;

	public BackCallbackRegistrar(final KeyboardCallback activity) {
		this.activity = activity;
		this.dispatcher = activity.window.getOnBackInvokedDispatcher();
		this.callback = new BackButtonCallback(this);
	}

	public static void register(final BackCallbackRegistrar registrar) {
		final OnBackInvokedDispatcher dispatcher = registrar.dispatcher;
		final OnBackInvokedCallback callback = registrar.callback;
		// Priority 0 is the dispatcher's default priority.
		dispatcher.registerOnBackInvokedCallback(0, callback);
	}
}
