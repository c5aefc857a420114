/*
 * Lays children out in one vertical column, first child at the top, inside the padding.
 * computeSize caches the preferred size: the widest child plus horizontal padding, and the summed
 * child heights plus spacing and vertical padding. The invalidated flag guards that cache.
 * markDirty sets the flag, and getRatio, getLevel and update recompute the cache first whenever it
 * is set. update then places each child in the column, can stretch each child by expandWeight, and
 * calls start on every TimerControl child after its bounds are set. The align bits decide where
 * the column sits when the layout is larger than its preferred size.
 */
package unnamed;

public class FlowLayout extends LayoutElement {
    /**
     * Gap between two neighbouring children, so preferred height counts it once per child after
     * the first.
     */
    public float spacing;
    // Alignment bits: 2 = top, 4 = bottom, 8 = left, 16 = right
    public int align;
    /**
     * When above zero, each child's width is the column width times this value, before the min and
     * max clamps; 0.5 of a 200 column gives 100.
     */
    public float expandWeight;
    /**
     * When true, the column spans the current width minus padding rather than the preferred width.
     */
    public boolean fillSize;
    public float prefHeight;
    public float prefWidth;
    public float padLeft;
    public float padRight;
    public float padTop;
    public float padBottom;
    /**
     * True while prefWidth and prefHeight are stale; it starts true so the first size query
     * computes them.
     */
    public boolean invalidated;
    /**
     * When true, computeSize ceils the preferred size, and update floors child positions and ceils
     * child sizes.
     */
    public final boolean pixelSnap;

    public FlowLayout() {
        this.invalidated = true;
        // Top alignment with neither horizontal bit set, so by default the column is centred
        // horizontally.
        this.align = 2;
        this.pixelSnap = true;
        this.transformEnabled = false;
        this.touchMode = 3;
    }

    @Override
    public final void render(RenderBatch batch) {
        super.render(batch);
        if (this.debug) {
            batch.setLineMode();
            Bounds stage = this.stage;
            if (stage != null) {
                batch.setColor(stage.debugColor);
            }

            // Debug outline of the content area inside the padding, not of the full bounds.
            batch.drawRect(this.x + this.padLeft, this.y + this.padBottom, this.width - this.padLeft - this.padRight, this.height - this.padBottom - this.padTop, this.scaleX, this.scaleY, this.rotation);
        }
    }

    @Override
    public final void markDirty() {
        // Sets the inherited needsUpdate flag and drops the cached preferred size in the same
        // step.
        this.needsUpdate = true;
        this.invalidated = true;
    }

    @Override
    public final float getRatio() {
        if (this.invalidated) {
            this.computeSize();
        }

        return this.prefWidth;
    }

    @Override
    public final float getLevel() {
        if (this.invalidated) {
            this.computeSize();
        }

        return this.prefHeight;
    }

    @Override
    public final void update() {
        if (this.invalidated) {
            this.computeSize();
        }

        int align = this.align;
        float spacing = this.spacing;
        float startX = this.padLeft;
        float expandWeight = this.expandWeight;
        float padRight = this.padRight;
        // Inner width of the column; prefWidth 120 with padLeft 10 and padRight 10 gives 100.
        float columnWidth = (this.fillSize ? this.width : this.prefWidth) - startX - padRight;
        // Starts one spacing above the content top because each child subtracts its height plus
        // spacing before it is placed: prefHeight 100, padTop 5, spacing 4 and a first child 20
        // high give 99, then 75, so that child's top sits at 95.
        float childY = this.prefHeight - this.padTop + spacing;
        // Top alignment adds all the extra height, bottom adds none, and any other value adds
        // half; height 140 against prefHeight 100 adds 40 or 20.
        if ((align & 2) != 0) {
            childY += this.height - this.prefHeight;
        } else if ((align & 4) == 0) {
            childY += (this.height - this.prefHeight) / 2.0F;
        }

        // Left keeps startX at padLeft, right puts the column against the right padding, and
        // anything else centres it; with fillSize every branch gives padLeft because the column
        // fills the inner width.
        if ((align & 8) == 0) {
            if ((align & 16) != 0) {
                startX = this.width - padRight - columnWidth;
            } else {
                startX += (this.width - startX - padRight - columnWidth) / 2.0F;
            }
        }

        Array2 children = this.children;
        int count = children.size;

        for (int i = 0; i != count; ++i) {
            Actor child = (Actor) children.get(i);
            float childWidth;
            float childHeight;
            TimerControl layout;
            if (child instanceof TimerControl) {
                layout = (TimerControl) child;
                childWidth = layout.getRatio();
                childHeight = layout.getLevel();
            } else {
                layout = null;
                childWidth = child.width;
                childHeight = child.height;
            }

            // The weighted width replaces the child's own preferred width.
            if (expandWeight > 0.0F) {
                childWidth = columnWidth * expandWeight;
            }

            // getElapsed sets a lower bound on a TimerControl child's width, and getScale caps it
            // only when the cap is positive.
            if (layout != null) {
                childWidth = Math.max(childWidth, layout.getElapsed());
                float maxWidth = layout.getScale();
                if (maxWidth > 0.0F && childWidth > maxWidth) {
                    childWidth = maxWidth;
                }
            }

            // Centres the child in the column: column 100, child 60 and startX 10 give x 30.
            float childX = (columnWidth - childWidth) / 2.0F + startX;
            childY -= childHeight + spacing;
            if (this.pixelSnap) {
                child.setBounds((float) Math.floor(childX), (float) Math.floor(childY), (float) Math.ceil(childWidth), (float) Math.ceil(childHeight));
            } else {
                child.setBounds(childX, childY, childWidth, childHeight);
            }

            if (layout != null) {
                // start runs only after setBounds has given the child its final bounds.
                layout.start();
            }
        }

    }

    /**
     * Clears the flag first and then sums the heights; children 20, 30 and 10 high with spacing 4
     * and vertical padding 5 and 5 give 10 + 8 + 60 = 78. With no children, count - 1 is -1, so
     * one spacing is subtracted.
     */
    public final void computeSize() {
        this.invalidated = false;
        Array2 children = this.children;
        int count = children.size;
        this.prefWidth = 0.0F;
        this.prefHeight = this.padTop + this.padBottom + this.spacing * (float) (count - 1);

        for (int i = 0; i < count; ++i) {
            Actor child = (Actor) children.get(i);
            if (child instanceof TimerControl) {
                TimerControl layout = (TimerControl) child;
                this.prefWidth = Math.max(this.prefWidth, layout.getRatio());
                this.prefHeight += layout.getLevel();
            } else {
                this.prefWidth = Math.max(this.prefWidth, child.width);
                this.prefHeight += child.height;
            }
        }

        // Padding is added after the widest child is found, so it counts once.
        this.prefWidth += this.padLeft + this.padRight;
        if (this.pixelSnap) {
            this.prefWidth = (float) Math.ceil(this.prefWidth);
            this.prefHeight = (float) Math.ceil(this.prefHeight);
        }

    }

    /**
     * Makes the column take the full inner width and stretches every child to that width.
     */
    public final void fill() {
        this.fillSize = true;
        this.expandWeight = 1.0F;
    }

    // The name some callers use for fill.
    public final void init() {
        this.fill();
    }

    // The name the guild screen uses for markDirty: the list lays itself out again.
    public final void refresh() {
        this.markDirty();
    }

    // The name the party list uses for addChild.
    public final void add(Actor actor) {
        addChild(actor);
    }
}
