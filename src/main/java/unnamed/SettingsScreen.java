/*
 * A draggable panel sized to its background patch, holding two dialog windows, a progress bar and
 * a cancel button at fixed positions. When attached, it runs a timed chain of TickTask steps, and
 * when detached it empties the bar.
 */
package unnamed;

public final class SettingsScreen extends DraggableWidget {
    public static final int MAX_LEVEL = 0;
    public final DialogWindow bottomBar;
    public final DialogWindow topBar;
    public final ProgressBar slider;
    public final StyledButton cancelButton;
    public Runnable callback;

    public SettingsScreen(InfoDialog savedData) {
        super(savedData);
        this.callback = new PreloadTask(6);
        ContextBundle skin = (ContextBundle)savedData.uiRoot.get(ContextBundle.class, "default");
        this.topBar = new DialogWindow(null, skin.window);
        this.bottomBar = new DialogWindow(null, skin.window);
        this.slider = new ProgressBar(skin.layer);
        this.cancelButton = UiFactory.createWindowWithHandler(savedData, ButtonAction.CANCEL, this);
        setBackground(skin.context);
        // The background must be a PaddedDrawable, because its minimum size sets the panel's size.
        PaddedDrawable patch = (PaddedDrawable)skin.context;
        setSize(patch.minWidth, patch.minHeight);

        this.addChild(this.topBar);
        this.addChild(this.bottomBar);
        this.addChild(this.slider);
        super.addChild(this.cancelButton);
    }

    @Override
    public final void update() {
        // The fixed positions are set after the parent's update runs.
        super.update();
        this.topBar.setPosition(60.0F, 124.0F);
        this.bottomBar.setPosition(19.0F, 84.0F);
        this.slider.setPosition(14.0F, 52.0F);
        this.cancelButton.setPosition(181.0F, 15.0F);
    }

    // The name some callers use for show: the panel keeps the size of its background.
    public final void showAt(Bounds stage) {
        this.show(stage);
    }

    @Override
    public final void onDetached() {
        ProgressBar slider = this.slider;
        // 0 clamped into 0..1 is 0, so the bar is emptied.
        slider.fillRatio = MathUtils.clamp(0.0F, 0.0F, 1.0F);
    }

    @Override
    public final void attachTo(NodeGroup parent) {
        super.attachTo(parent);
        // TickTask 0 runs after a one-second delay, and this action becomes the child wrapped with
        // limit 120.
        DelayedTrigger action = ActionFactory.delay(1.0F, ActionFactory.run(new TickTask(this, 0)));

        RepeatingTrigger delay = ActionFactory.obtain(RepeatingTrigger.class);
        delay.limit = 120;
        delay.child = action;

        RunOnceAction sequence = ActionFactory.run(new TickTask(this, 1));

        ActionSequence action2 = ActionFactory.obtain(ActionSequence.class);
        action2.addChild(delay);
        // TickTask 1 is added to the sequence after the limited delay chain.
        action2.addChild(sequence);
        runAction(action2);
    }
}
