package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Insets on platform level 30 and up, where the platform knows each type of inset and whether it
 * is shown. The compat type bits (1 status bars, 2 navigation bars, 4 caption bar, 8 input method,
 * 16 system gestures, 32 mandatory gestures, 64 tappable elements, 128 display cutout) are
 * mapped to the platform's types.
 */
public class Api30Insets extends WindowInsetsGestures {
    public static final int FLAG;
    public static final WindowInsetsCompat CONSUMED;

    static {
        CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);
        FLAG = 30;
    }

    public Api30Insets(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public static int toPlatformType(int typeMask) {
        int result = 0;
        for (int type = 1; type <= 256; type <<= 1) {
            if ((typeMask & type) == 0) continue;
            switch (type) {
                case 1:
                    result |= WindowInsets.Type.statusBars();
                    break;
                case 2:
                    result |= WindowInsets.Type.navigationBars();
                    break;
                case 4:
                    result |= WindowInsets.Type.captionBar();
                    break;
                case 8:
                    result |= WindowInsets.Type.ime();
                    break;
                case 16:
                    result |= WindowInsets.Type.systemGestures();
                    break;
                case 32:
                    result |= WindowInsets.Type.mandatorySystemGestures();
                    break;
                case 64:
                    result |= WindowInsets.Type.tappableElement();
                    break;
                case 128:
                    result |= WindowInsets.Type.displayCutout();
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    @Override
    public InsetsValue getInsets(int typeMask) {
        Insets insets = platformInsets.getInsets(toPlatformType(typeMask));
        return InsetsValue.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(toPlatformType(typeMask));
    }

    /** The platform works the types out itself, so the root view adds nothing. */
    @Override
    public void consumeView(View rootView) {
    }
}
