package unnamed;

public final class IconWidget extends BaseScreen {

    public final ChartScreen scrollBar;
    public final FadingLayer slider;

    public IconWidget(SpriteSet game) {
        super();
        this.scrollBar = new ChartScreen(game);
        this.slider = new FadingLayer(this);
        // Enabling the option marks the layer for layout. If it is already on, no relayout is
        // requested.
        if(!this.slider.fillWidget) {
            this.slider.fillWidget = true;
            this.slider.needsUpdate = true;
        }
        this.slider.bounceX = false;
        this.slider.bounceY = false;
        this.slider.touchMode = 1;
        add(slider).grow();
        add(scrollBar).fill();
        scrollBar.addListener(new ActionHandler5(1, new ActionTimer(11, this)));
        slider.addListener(new ComponentListener((byte) 0, new ErrorMessage((byte) 0)));
    }

    public final void sendInput(NodeGroup payload) {
        slider.setContent(payload);
    }

    public final void setProgress(float percent) {
        FadingLayer slider = this.slider;
        // Validating first makes maxScrollY reflect the current content before scaling.
        slider.validate();
        float cappedProgress = this.slider.maxScrollY;
        // Percent is clamped to 0..1. For example, 0.5 with maxScrollY 200 scrolls to 100.
        slider.setScrollY(MathUtils.clamp(percent, 0.0F, 1.0F) * cappedProgress);
    }

    // The name some callers use for sendInput.
    public final void setWidget(NodeGroup payload) {
        sendInput(payload);
    }

    // The name some callers use for sendInput.
    public final void setContent(NodeGroup payload) {
        sendInput(payload);
    }

    // The name some callers use for setProgress.
    public final void setScroll(float percent) {
        setProgress(percent);
    }

    // The name some callers use for setProgress.
    public final void scrollTo(float percent) {
        setProgress(percent);
    }

    // The name some callers use for setProgress.
    public final void setScrollY(float percent) {
        setProgress(percent);
    }
}
