package unnamed;

/**
 * A slider between min and max that moves in steps. Dragging the knob or touching the track sets
 * the value; every change fires a UiEvent, and a cancelled event keeps the old value. The style
 * holds the track (drawable) and the knob (container).
 */
public class ValueSlider extends PausableNode implements ItemFilter {
    public float min;
    public float max = 1.0F;
    public float step;
    public float value;
    /** Value shown by the knob; it follows value when animated. */
    public float shown;
    public boolean vertical;
    public boolean animated = true;
    public boolean dragging;
    // For ComponentListener kind 5: the mouse button that drags the knob (-1 for any), the pointer
    // dragging it (-1 for none), and whether the mouse is over the slider.
    public int button = -1;
    public int draggingPointer = -1;
    public boolean over;
    /** Length of the track in pixels, along the slider's axis. */
    public float size;
    public ActorHolder style;
    /** While false, a changed value fires no change event, as when code sets it. */
    public boolean firesEvents = true;

    public ValueSlider(float min, float step, boolean vertical, ActorHolder style) {
        this.min = min;
        if (this.max < min) this.max = min;
        this.step = step;
        this.vertical = vertical;
        this.style = style;
        this.value = min;
        this.shown = min;
        this.setSize(this.getRatio(), this.getLevel());
        this.addListener(this);
    }

    /** Offset of the shown knob from the value; the knob eases towards the value. */
    public float getOffset() {
        return this.shown - this.value;
    }

    public final float getPercent() {
        if (this.max == this.min) return 0.0F;
        return (this.value + this.getOffset() - this.min) / (this.max - this.min);
    }

    /** Sets the value from a fraction of the range, 0 at min and 1 at max. */
    public final void setOffset(float percent) {
        this.setValue(this.min + percent * (this.max - this.min));
    }

    public final void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        this.setValue(this.value);
    }

    /** Clamps and snaps the value; returns false when it did not change or the change was cancelled. */
    public boolean setValue(float newValue) {
        if (newValue < this.min) newValue = this.min;
        if (newValue > this.max) newValue = this.max;
        if (this.step > 0.0F) {
            newValue = this.min + Math.round((newValue - this.min) / this.step) * this.step;
            if (newValue > this.max) newValue = this.max;
        }
        float old = this.value;
        if (newValue == old) return false;
        this.value = newValue;
        if (this.firesEvents) {
            UiEvent event = (UiEvent) Actor.pool.obtain(UiEvent.class);
            boolean cancelled = this.fire(event);
            Actor.pool.free(event);
            if (cancelled) {
                this.value = old;
                return false;
            }
        }
        if (!this.animated) this.shown = newValue;
        return true;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        float diff = this.value - this.shown;
        if (diff == 0.0F) return;
        // The knob covers a tenth of the range per 0.01 s while animated.
        float move = (this.max - this.min) * delta * 10.0F;
        if (Math.abs(diff) <= move || move <= 0.0F) this.shown = this.value;
        else this.shown += diff > 0.0F ? move : -move;
    }

    @Override
    public boolean accepts(ResettableState state) {
        if (!(state instanceof ChatEvent)) return false;
        ChatEvent ev = (ChatEvent) state;
        switch (ev.type) {
            case 1: {
                FloatPoint p = this.stageToLocalCoordinates(new FloatPoint(ev.stageX, ev.stageY));
                this.dragging = true;
                this.moveKnob(p.x, p.y);
                return true;
            }
            case 5: {
                if (!this.dragging) return false;
                FloatPoint p = this.stageToLocalCoordinates(new FloatPoint(ev.stageX, ev.stageY));
                this.moveKnob(p.x, p.y);
                return true;
            }
            case 2:
                if (!this.dragging) return false;
                this.dragging = false;
                return true;
            default:
                return false;
        }
    }

    /**
     * Moves the knob to x, y as the slider's own listener (ComponentListener kind 5) does;
     * returns true when the value changed.
     */
    public final boolean moveKnobTo(float x, float y) {
        float length = this.vertical ? this.height : this.width;
        this.size = length;
        if (length <= 0.0F) return false;
        float pos = this.vertical ? y : x;
        return this.setValue(this.min + pos / length * (this.max - this.min));
    }

    public final void moveKnob(float x, float y) {
        float length = this.vertical ? this.height : this.width;
        this.size = length;
        if (length <= 0.0F) return;
        float pos = this.vertical ? y : x;
        this.setOffset(pos / length);
    }

    @Override
    public void draw(Batch2 batch, float parentAlpha) {
        ActorHolder style = this.style;
        if (style == null) return;
        this.size = this.vertical ? this.height : this.width;
        Drawable track = style.drawable;
        if (track != null) track.draw(batch, this.x, this.y, this.width, this.height);
        TextureRegionDrawable knob = style.container;
        if (knob == null) return;
        float percent = this.getPercent();
        if (this.vertical) {
            float kh = knob.minHeight;
            knob.draw(batch, this.x + (this.width - knob.minWidth) / 2.0F, this.y + (this.height - kh) * percent, knob.minWidth, kh);
        } else {
            float kw = knob.minWidth;
            knob.draw(batch, this.x + (this.width - kw) * percent, this.y + (this.height - knob.minHeight) / 2.0F, kw, knob.minHeight);
        }
    }

    /** Preferred width. */
    @Override
    public float getRatio() {
        ActorHolder style = this.style;
        if (style == null) return 0.0F;
        float track = style.drawable instanceof PaddedDrawable ? ((PaddedDrawable) style.drawable).minWidth : 0.0F;
        float knob = style.container != null ? style.container.minWidth : 0.0F;
        return this.vertical ? Math.max(track, knob) : 140.0F;
    }

    /** Preferred height. */
    @Override
    public float getLevel() {
        ActorHolder style = this.style;
        if (style == null) return 0.0F;
        float track = style.drawable instanceof PaddedDrawable ? ((PaddedDrawable) style.drawable).minHeight : 0.0F;
        float knob = style.container != null ? style.container.minHeight : 0.0F;
        return this.vertical ? 140.0F : Math.max(track, knob);
    }
}
