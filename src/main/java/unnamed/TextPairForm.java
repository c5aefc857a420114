package unnamed;

/**
 * A form of two text fields. Mode 0 lets the player fill both; mode 1 shows given texts with the
 * first field fixed, so only the second can be changed.
 */
public final class TextPairForm extends DraggableWidget {
    public final ZeroSpacingLayout firstField;
    public final ZeroSpacingLayout secondField;
    public int mode;

    public TextPairForm(AbstractScreen owner) {
        super(owner);
        DrawStyle style = (DrawStyle) owner.uiRoot.get(DrawStyle.class, "default");
        this.firstField = UiFactory.createScrollPane(owner, style);
        this.secondField = UiFactory.createScrollPane(owner, style);
        this.add(this.firstField);
        this.row();
        this.add(this.secondField);
    }

    public final void setMode(int mode) {
        this.mode = mode;
        this.firstField.touchMode = mode == 1 ? 0 : 1;
    }
}
