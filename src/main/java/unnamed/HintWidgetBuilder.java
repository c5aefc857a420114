package unnamed;

/**
 * Builds a hint button: its text and the icon of its action, on the skin's default style.
 */
public final class HintWidgetBuilder {
    public final AbstractScreen owner;
    public ClientMessage text;
    public ActionType action;

    public HintWidgetBuilder(AbstractScreen owner) {
        this.owner = owner;
    }

    public static HintWidgetBuilder create(AbstractScreen owner) {
        return new HintWidgetBuilder(owner);
    }

    public final HintWidgetBuilder text(ClientMessage text) {
        this.text = text;
        return this;
    }

    public final HintWidgetBuilder action(ActionType action) {
        this.action = action;
        return this;
    }

    public final HintWidget build() {
        AbstractScreen owner = this.owner;
        HintWidget widget = new HintWidget((ExtendedCell) owner.uiRoot.get(ExtendedCell.class, "default"));
        if (this.text != null) {
            widget.primaryLabel.setText(owner.getLocale().translate(this.text));
        }
        if (this.action != null) {
            ActionStyle icons = (ActionStyle) owner.uiRoot.get(ActionStyle.class, "default");
            widget.primaryBar.setImage((Drawable) icons.stateMap.get(this.action));
        }
        return widget;
    }
}
