/*
 * A TextInputWidget built from a DrawStyle whose getRatio always returns 0.
 */
package unnamed;

public final class ZeroSpacingLayout extends TextInputWidget {
    @Override
    public final float getRatio() {
        return 0.0F;
    }

    public ZeroSpacingLayout(DrawStyle style) {
        super(style);
    }
}
