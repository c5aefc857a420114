package unnamed;

/**
 * Experience bar: the bar drawable covers value percent (0 to 100) of the gauge's width.
 */
public final class ExpGauge extends PausableNode {
    public final Drawable bar;
    public int value;

    public ExpGauge(Drawable bar) {
        this.bar = bar;
        this.setSize(this.getRatio(), this.getLevel());
    }

    @Override
    public void draw(Batch2 batch, float parentAlpha) {
        Drawable bar = this.bar;
        if (bar == null || this.value <= 0) return;
        Color c = this.color;
        batch.setColor(c.red, c.green, c.blue, c.alpha * parentAlpha);
        float width = this.width * Math.min(this.value, 100) / 100.0F;
        bar.draw(batch, this.x, this.y, width, this.height);
    }

    /** Preferred width. */
    @Override
    public float getRatio() {
        return this.bar instanceof PaddedDrawable ? ((PaddedDrawable) this.bar).minWidth : 0.0F;
    }

    /** Preferred height. */
    @Override
    public float getLevel() {
        return this.bar instanceof PaddedDrawable ? ((PaddedDrawable) this.bar).minHeight : 0.0F;
    }
}
