package unnamed;

public final class PulseActor extends ImageWidget {
    public final RegionList style;
    public final TextureRegionDrawable layer;
    public final ActionHandler7 animator;
    public int counter;
    public FilteredRenderer overlay;
    /** The sprite the pulse is shown over, and the anchor that sprite is fixed to. */
    public Object target;
    public Object anchor;

    /**
     * Starts hidden with a fixed alpha of 0.65882355, which is 168/255. The animator plays once
     * over 0.48 with 4 frames.
     */
    public PulseActor(AbstractScreen context2) {
        super(null);
        style = (RegionList) context2.uiRoot.get(RegionList.class, "default");
        layer = new TextureRegionDrawable();
        animator = new ActionHandler7(this);
        animator.frameCount = 4;
        animator.duration = 0.48f;
        animator.repeatCount = 1;
        setImage(layer);
        scaling = ViewportScaler.NONE;
        dirty = true;
        color.set(1.0f, 1.0f, 1.0f, 0.65882355f);
        setVisible(false);
    }

    @Override
    public final void setVisible(boolean visible) {
        this.visible = visible;
        if (overlay != null) {
            overlay.enabled = visible;
        }
    }

    @Override
    public final void act(float arg) {
        var handler = animator;
        if (!handler.isFinished()) {
            handler.step(arg);
            if (handler.isFinished()) {
                handler.finish();
            }
        }
        super.act(arg);
    }
}
