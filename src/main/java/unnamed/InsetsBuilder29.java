package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Builds window insets through the platform's WindowInsets.Builder (level 29 and up).
 */
public class InsetsBuilder29 extends InsetsBuilder {
    public final WindowInsets.Builder builder = new WindowInsets.Builder();

    @Override
    public void setSystemInsets(InsetsValue insets) {
        builder.setSystemWindowInsets(Insets.of(insets.left, insets.top, insets.right, insets.bottom));
    }

    @Override
    public void setStableInsets(InsetsValue insets) {
        builder.setStableInsets(Insets.of(insets.left, insets.top, insets.right, insets.bottom));
    }

    @Override
    public WindowInsetsCompat build() {
        return new WindowInsetsCompat(builder.build());
    }
}
