/*
 * Dialog whose onShow does nothing, so showing it adds no content.
 */
package unnamed;

public final class EmptyScreen2 extends Dialog {
    public EmptyScreen2(final AbstractScreen context2) {
        super(context2);
    }

    @Override
    public final void onShow() {
    }
}
