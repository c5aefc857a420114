/*
 * Reads Android's SDK_INT once when the class loads and exposes three flags, each true only when
 * that value is exactly 4, 3 or 5.
 */
package unnamed;

public abstract class BuildVariant {
    public static final boolean isVariantFour;
    public static final boolean isVariantThree;
    public static final boolean isVariantFive;

    static {
        final int variant = android.os.Build.VERSION.SDK_INT;
        isVariantFour = variant == 4;
        isVariantThree = variant == 3;
        isVariantFive = variant == 5;
    }
}
