package unnamed;

/**
 * The frame of a character's portrait; a disabled portrait is drawn greyed out.
 */
public final class Portrait extends PausableNode {
    public final Drawable frame;
    public boolean disabled;

    public Portrait(Drawable frame) {
        this.frame = frame;
        this.setSize(this.getRatio(), this.getLevel());
    }

    @Override
    public void draw(Batch2 batch, float parentAlpha) {
        Drawable frame = this.frame;
        if (frame == null) return;
        Color c = this.color;
        float shade = this.disabled ? 0.5F : 1.0F;
        batch.setColor(c.red * shade, c.green * shade, c.blue * shade, c.alpha * parentAlpha);
        frame.draw(batch, this.x, this.y, this.width, this.height);
    }

    /** Preferred width. */
    @Override
    public float getRatio() {
        return this.frame instanceof PaddedDrawable ? ((PaddedDrawable) this.frame).minWidth : 0.0F;
    }

    /** Preferred height. */
    @Override
    public float getLevel() {
        return this.frame instanceof PaddedDrawable ? ((PaddedDrawable) this.frame).minHeight : 0.0F;
    }
}
