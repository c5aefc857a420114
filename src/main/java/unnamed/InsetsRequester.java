package unnamed;

import android.view.View;

/**
 * Asks the framework to dispatch window insets to the view again.
 */
public abstract class InsetsRequester {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
