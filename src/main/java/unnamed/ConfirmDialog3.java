package unnamed;

public final class ConfirmDialog3 extends DraggableWidget {
    public static final int BASE_OFFSET;
    public Transform selection;
    public final DialogWindow input;
    public final ZeroSpacingLayout summary;

    static {
        BASE_OFFSET = 0;
    }
    public ConfirmDialog3(final AbstractScreen screen) {
        super(screen);
        this.selection = new ProtoDecoder2(1);
        // The style is looked up under the name "default". Its background must be a
        // PaddedDrawable, or the min-size cast below fails.
        final ConfirmDialogStyle style = (ConfirmDialogStyle) screen.uiRoot.get(ConfirmDialogStyle.class, "default");

        this.input = new DialogWindow(null, style.windowStyle);
        this.input.setRows(10);
        this.input.setModal(true);

        this.summary = UiFactory.createScrollPane(screen, style.scrollStyle);
        final StyledButton cancel = UiFactory.createWindowWithHandler(screen, ButtonAction.CANCEL, this);
        final Actor accept = UiFactory.createWindowWithHandler(screen, ButtonAction.OK, this);

        final DispatchConsumer4 action = new DispatchConsumer4(23, this);
        // Only accept gets the extra DispatchConsumer4 listener (id 23). Cancel relies on the
        // window handler alone.
        accept.addListener(new ActionHandler5(1, action));

        this.setBackground(style.background);
        this.setMinSize(((PaddedDrawable)style.background).minWidth, ((PaddedDrawable)style.background).minHeight);
        this.setPadding(21.0F, 19.0F, 16.0F, 19.0F);

        final StyleParams inputCell = this.cell(this.input);
        inputCell.expand();
        inputCell.fill();

        final StyleParams summaryCell = this.cell(this.summary);
        // The summary cell expands on both axes but still has its width set to 179.
        summaryCell.fontScaleX = summaryCell.fontScaleY = 1.0F;
        summaryCell.setWidth(179.0F);
        summaryCell.padBottom = FloatConstant.of(13.0F);
        summaryCell.fill();

        final LinearLayout2 buttons = GameUtils.createGroup(accept, cancel);
        buttons.spacing = 2.0F;

        this.cell(buttons).setGrow(1.0F);
    }

    /**
     * Text is cleared on attach, so none survives a reattach; it stays on detach, since OK's
     * window handler takes the dialog off before DispatchConsumer4 23 reads the text.
     */
    @Override
    public final void onDetached() {
    }

    @Override
    public final void attachTo(final NodeGroup parent) {
        super.attachTo(parent);
        final TextInputWidget widget = this.summary;
        widget.setText(null);
        final Bounds bounds = this.stage;
        // The summary takes the keyboard focus only when bounds is already set.
        if(bounds != null) {
            bounds.setKeyboardFocus(widget);
        }

    }

    public final void showResult(final ClientMessage message) {
        this.input.setMessage(this.owner.getLocale().format(message));
    }

    // The name some callers use for attachToTarget.
    public final void show(final Bounds stage) {
        this.attachToTarget(stage);
    }

    // The name some callers use for showResult.
    public final void setPrompt(final ClientMessage message) {
        this.showResult(message);
    }
}
