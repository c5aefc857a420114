package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Builds window insets by type (level 30 and up): the system insets go to the system bars, the
 * stable insets to the system bars whether shown or not.
 */
public class InsetsBuilder30 extends InsetsBuilder29 {
    @Override
    public void setSystemInsets(InsetsValue insets) {
        builder.setInsets(WindowInsets.Type.systemBars(), Insets.of(insets.left, insets.top, insets.right, insets.bottom));
    }

    @Override
    public void setStableInsets(InsetsValue insets) {
        builder.setInsetsIgnoringVisibility(WindowInsets.Type.systemBars(), Insets.of(insets.left, insets.top, insets.right, insets.bottom));
    }
}
