package unnamed;

/**
 * Puts an asset into a widget once it has loaded; kind 0 shows a drawable as a hint button's icon.
 */
public final class WidgetForwarder implements Handler2 {
    public final Object widget;
    public final int kind;

    public WidgetForwarder(Object widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public final void accept(Object asset) {
        switch (this.kind) {
            case 0:
                ((HintWidget) this.widget).primaryBar.setImage((Drawable) asset);
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
