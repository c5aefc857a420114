/*
 * Builds a fixed-size confirmation panel whose size comes from the style's background. The title
 * and subtitle cells are laid out first, followed by an OK/Cancel button group that spans two
 * columns. The dialog listener starts as a NoOpIndexListener rather than null. onDetached empties
 * both text panels, so a reused dialog starts blank.
 */
package unnamed;

/**
 * A fixed-size dialog panel with <i>OK</i> and <i>Cancel</i> buttons below a title and a subtitle.
 */
public final class ConfirmDialog4 extends DraggableWidget implements Disposable {
    public static final int DEFAULT_PADDING = 0;

    public final PanelStyle style;
    public final PageListPanel subtitle;
    public final PageListPanel title;
    public final StyledButton okButton;
    public final StyledButton cancelButton;
    public IndexListener dialogListener;
    // The screen the dialog belongs to: the same object as owner.
    public final AbstractScreen screen;

    /**
     * Dialog size comes from the background's minimum size, so the style must provide a PaddedDrawable
     * background.
     */
    public ConfirmDialog4(AbstractScreen host) {
        super(host);
        this.screen = host;
        // The style is looked up under the name "default" in the host's uiRoot. The cast assumes
        // that entry exists and is a PanelStyle.
        this.style = (PanelStyle) host.uiRoot.get(PanelStyle.class, "default");
        this.subtitle = new PageListPanel(this);
        this.title = new PageListPanel(this);
        this.okButton = UiFactory.createWindowFromDefault(host, ButtonAction.OK);
        this.cancelButton = UiFactory.createWindowFromDefault(host, ButtonAction.CANCEL);
        this.dialogListener = new NoOpIndexListener();

        setBackgroundDrawable(this.style.background);
        PaddedDrawable bg = (PaddedDrawable) this.style.background;
        setSize(bg.minWidth, bg.minHeight);
        setPadding(13.0f, 13.0f, 9.0f, 10.0f);

        StyleParams params;
        {
            params = layoutOf(this.title);
            params.padLeft = FloatConstant.of(11.0f);
            params.expand();
        }
        {
            params = layoutOf(this.subtitle);
            params.padLeft = FloatConstant.of(5.0f);
            params.expand();
            params.finish();
        }
        {
            LinearLayout2 content = GameUtils.createGroup(this.okButton, this.cancelButton);
            // The two buttons sit 2 units apart, and the group fills the width it is given.
            content.spacing = 2.0f;
            content.expandHeight = true;
            content.weight = 1.0f;
            content.setFillWidth();
            params = layoutOf(content);
            params.padTop = FloatConstant.of(8.0f);
            // Spanning 2 lets the button group stretch across the two cells laid out above it.
            params.span = 2;
            params.fillX();
            params.row();
        }
    }

    @Override
    public final void onDetached() {
        // Both text panels are cleared on detach, so old text does not carry over to the next time
        // the dialog is shown.
        this.subtitle.clear();
        this.title.clear();
    }
}
