/*
 * Holds the layout settings of one table cell: min, pref and max sizes, spacing, padding, expand
 * and fill, alignment bits, column span and the actor in the cell. New instances and reset copy a
 * shared template, which loadDefaults rebuilds whenever PixmapLoader.audioService changes.
 * applyOverrides layers another instance's non-null settings on top of these. The setters write
 * boxed fields; row, refreshScreen and setActor reach the table through screen. Many methods are
 * other names for the same setters.
 */
package unnamed;

public final class StyleParams implements Resettable {
    public static StyleParams cachedDefault;
    public static Localizer cachedLocalizer;
    /**
     * The table this cell belongs to; row, refreshScreen and setActor go through it, and reset
     * clears it.
     */
    public BaseScreen screen;
    /**
     * Set to -1 by the constructor and by reset; nothing here assigns any other value.
     */
    public int index;
    /**
     * ax and ay are the min width and height, bx and by the pref, and cx the max width, going by
     * minWidth, setPrefWidth and setMaxWidth; cy is set along with the other heights.
     */
    public SizeValue ax;
    public SizeValue ay;
    public SizeValue bx;
    public SizeValue by;
    public SizeValue cx;
    public SizeValue cy;
    /**
     * The space setters keep spacing non-negative; padding has no such check.
     */
    public FloatConstant spaceTop;
    public FloatConstant spaceLeft;
    public FloatConstant spaceBottom;
    public FloatConstant spaceRight;
    public FloatConstant padTop;
    public FloatConstant padLeft;
    public FloatConstant padBottom;
    public FloatConstant padRight;
    /**
     * Fill shares per axis: 0 in the defaults, and 1 after fill, fillX, fillY and the grow
     * methods.
     */
    public Float fontScaleX;
    public Float fontScaleY;
    /**
     * Alignment bits: 1 center, 2 top, 4 bottom, 8 left, 16 right. Each side setter sets its own
     * bit and clears the opposite one but leaves bit 1, so from the default 1, right() gives
     * (1|16)&~8 = 17, and left() after that gives (17|8)&~16 = 9.
     */
    public Integer flags;
    /**
     * 1 expands the cell along that axis and 0 does not; the defaults are 0.
     */
    public Integer scaleModeX;
    public Integer scaleModeY;
    /**
     * The number of columns the cell covers; 1 by default.
     */
    public Integer span;
    /**
     * The actor in the cell; setActor swaps it, and toString shows it.
     */
    public Actor chatContext;
    public boolean attached;
    public float insetLeft;
    public float insetTop;
    public float insetRight;
    public float insetBottom;
    public float baseX;
    public float baseY;
    public float widthCache;
    public float heightCache;
    public int pendingCount;
    public int pendingLimit;

    public StyleParams() {
        this.index = -1;
        // The template built on the first loadDefaults call gets null here and starts with every
        // field null, and loadDefaults then fills it in.
        StyleParams defaults = loadDefaults();
        if(defaults != null) {
            this.copyFrom(defaults);
        }

    }

    public static StyleParams loadDefaults() {
        Localizer localizer = cachedLocalizer;
        // The template is rebuilt on first use and whenever audioService is no longer the instance
        // it was built for. cachedLocalizer is set before the nested new StyleParams(), so with a
        // non-null audioService that constructor's own loadDefaults call finds a match. It then
        // returns the old cachedDefault, null the first time, instead of rebuilding again.
        if(localizer == null || localizer != PixmapLoader.audioService) {
            cachedLocalizer = PixmapLoader.audioService;
            StyleParams defaults = new StyleParams();
            cachedDefault = defaults;
            defaults.ax = SizeValue.defaultAx;
            defaults.ay = SizeValue.defaultAy;
            defaults.bx = SizeValue.defaultBx;
            defaults.by = SizeValue.defaultBy;
            defaults.cx = SizeValue.defaultCx;
            defaults.cy = SizeValue.defaultCy;
            // The same zero constant is shared by all eight spacing and padding fields.
            FloatConstant zero = SizeValue.zero;
            defaults.spaceTop = zero;
            defaults.spaceLeft = zero;
            defaults.spaceBottom = zero;
            defaults.spaceRight = zero;
            defaults.padTop = zero;
            defaults.padLeft = zero;
            defaults.padBottom = zero;
            defaults.padRight = zero;
            defaults.fontScaleX = Float.valueOf(0.0F);
            defaults.fontScaleY = Float.valueOf(0.0F);
            defaults.flags = Integer.valueOf(1);
            defaults.scaleModeX = Integer.valueOf(0);
            defaults.scaleModeY = Integer.valueOf(0);
            defaults.span = Integer.valueOf(1);
        }

        // Callers get the shared template itself, so changing its fields changes what every later
        // constructor and reset copies.
        return cachedDefault;
    }

    public final void bottom() {
        // A null flags becomes the bottom bit alone; otherwise bit 4 is added and the top bit
        // cleared, since -3 is every bit but 2.
        Integer current = this.flags;
        if(current == null) {
            this.flags = Integer.valueOf(4);
        } else {
            int value = current.intValue();
            this.flags = Integer.valueOf((value | 4) & -3);
        }
    }

    public final void expand() {
        // Expands both axes without changing fill.
        Integer one = Integer.valueOf(1);
        this.scaleModeX = one;
        this.scaleModeY = one;
    }

    public final void expandX() {
        this.scaleModeX = Integer.valueOf(1);
    }

    public final void grow() {
        // Expands and fills both ways at once, whereas expand alone leaves fill at its current
        // value.
        Integer one = Integer.valueOf(1);
        this.scaleModeX = one;
        this.scaleModeY = one;
        Float fontScale = Float.valueOf(1.0F);
        this.fontScaleX = fontScale;
        this.fontScaleY = fontScale;
    }

    /** Expands the cell both ways and fills that share of it; 1 fills it as grow does. */
    public final void setGrow(float share) {
        Integer one = Integer.valueOf(1);
        this.scaleModeX = one;
        this.scaleModeY = one;
        Float fill = Float.valueOf(share);
        this.fontScaleX = fill;
        this.fontScaleY = fill;
    }

    // The name some callers use for setGrow.
    public final void growWeight(float share) {
        setGrow(share);
    }

    public final void growX() {
        this.scaleModeX = Integer.valueOf(1);
        this.fontScaleX = Float.valueOf(1.0F);
    }

    public final void growY() {
        this.scaleModeY = Integer.valueOf(1);
        this.fontScaleY = Float.valueOf(1.0F);
    }

    public final void setHeight(float y) {
        // Sets the min, pref and max height to one value; the widths are untouched.
        FloatConstant size = FloatConstant.of(y);
        this.ay = size;
        this.by = size;
        this.cy = size;
    }

    public final void left() {
        // Adds bit 8 and clears the right bit, since -17 keeps every bit but 16.
        Integer current = this.flags;
        if(current == null) {
            this.flags = Integer.valueOf(8);
        } else {
            int value = current.intValue();
            this.flags = Integer.valueOf((value | 8) & -17);
        }
    }

    public final void applyOverrides(StyleParams source) {
        // Unlike copyFrom, this takes only the non-null settings of source, so a source with only
        // padTop set changes only padTop, and a null source changes nothing. The actor, screen,
        // index and the float fields are left alone.
        if(source == null) return;
        SizeValue size = source.ax;
        if (size != null) this.ax = size;
        size = source.ay;
        if (size != null) this.ay = size;
        size = source.bx;
        if (size != null) this.bx = size;
        size = source.by;
        if (size != null) this.by = size;
        size = source.cx;
        if (size != null) this.cx = size;
        size = source.cy;
        if (size != null) this.cy = size;
        FloatConstant fixed = source.spaceTop;
        if (fixed != null) this.spaceTop = fixed;
        fixed = source.spaceLeft;
        if (fixed != null) this.spaceLeft = fixed;
        fixed = source.spaceBottom;
        if (fixed != null) this.spaceBottom = fixed;
        fixed = source.spaceRight;
        if (fixed != null) this.spaceRight = fixed;
        fixed = source.padTop;
        if (fixed != null) this.padTop = fixed;
        fixed = source.padLeft;
        if (fixed != null) this.padLeft = fixed;
        fixed = source.padBottom;
        if (fixed != null) this.padBottom = fixed;
        fixed = source.padRight;
        if (fixed != null) this.padRight = fixed;
        Float scale = source.fontScaleX;
        if (scale != null) this.fontScaleX = scale;
        scale = source.fontScaleY;
        if (scale != null) this.fontScaleY = scale;
        Integer mode = source.flags;
        if (mode != null) this.flags = mode;
        mode = source.scaleModeX;
        if (mode != null) this.scaleModeX = mode;
        mode = source.scaleModeY;
        if (mode != null) this.scaleModeY = mode;
        mode = source.span;
        if (mode != null) this.span = mode;
    }

    public final void pad(float pad) {
        // Padding accepts any value, negatives included, unlike the space setters.
        FloatConstant size = FloatConstant.of(pad);
        this.padTop = size;
        this.padLeft = size;
        this.padBottom = size;
        this.padRight = size;
    }

    public final void pad(float top, float left, float bottom, float right) {
        FloatConstant topSize = FloatConstant.of(top);
        FloatConstant leftSize = FloatConstant.of(left);
        FloatConstant bottomSize = FloatConstant.of(bottom);
        FloatConstant rightSize = FloatConstant.of(right);
        this.padTop = topSize;
        this.padLeft = leftSize;
        this.padBottom = bottomSize;
        this.padRight = rightSize;
    }

    public final void padLeft(float left) {
        this.padLeft = FloatConstant.of(left);
    }

    public final void padRight(float right) {
        this.padRight = FloatConstant.of(right);
    }

    public final void right() {
        // Adds bit 16 and clears the left bit 8; from null, flags becomes 16 alone.
        Integer current = this.flags;
        if(current == null) {
            this.flags = Integer.valueOf(16);
        } else {
            int value = current.intValue();
            this.flags = Integer.valueOf((value | 16) & -9);
        }
    }

    public final void refreshScreen() {
        // Needs screen to be set; it only asks the table to invalidate.
        this.screen.invalidate();
    }

    public final void copyFrom(StyleParams source) {
        // Copies every layout setting, nulls included, and copies references, so this cell and
        // source then share the same SizeValue and FloatConstant objects. screen, index, the actor
        // and the float fields stay as they were.
        this.ax = source.ax;
        this.ay = source.ay;
        this.bx = source.bx;
        this.by = source.by;
        this.cx = source.cx;
        this.cy = source.cy;
        this.spaceTop = source.spaceTop;
        this.spaceLeft = source.spaceLeft;
        this.spaceBottom = source.spaceBottom;
        this.spaceRight = source.spaceRight;
        this.padTop = source.padTop;
        this.padLeft = source.padLeft;
        this.padBottom = source.padBottom;
        this.padRight = source.padRight;
        this.fontScaleX = source.fontScaleX;
        this.fontScaleY = source.fontScaleY;
        this.flags = source.flags;
        this.scaleModeX = source.scaleModeX;
        this.scaleModeY = source.scaleModeY;
        this.span = source.span;
    }

    public final void setActor(Actor actor) {
        Actor current = this.chatContext;
        // Setting the same actor again does nothing. The old actor is detached only while its
        // parent is still this cell's screen, so an actor moved elsewhere is left alone; a new
        // non-null actor needs screen to be set.
        if(current != actor) {
            if(current != null && current.parent == this.screen) {
                current.detach();
            }

            this.chatContext = actor;
            if(actor != null) {
                this.screen.addChild(actor);
            }
        }

    }

    @Override
    public final void reset() {
        // The actor is dropped without being detached from the screen; then every layout setting
        // goes back to the current template.
        this.chatContext = null;
        this.screen = null;
        this.attached = false;
        this.index = -1;
        this.copyFrom(loadDefaults());
    }

    public final StyleParams size(float x, float y) {
        // Sets all three widths to x and all three heights to y, and returns this so that calls
        // can chain; the other setters return nothing.
        FloatConstant xSize = FloatConstant.of(x);
        FloatConstant ySize = FloatConstant.of(y);
        this.ax = xSize;
        this.ay = ySize;
        this.bx = xSize;
        this.by = ySize;
        this.cx = xSize;
        this.cy = ySize;
        return this;
    }

    public final void space(float space) {
        // A negative value throws before anything changes, so space(-1) reports "space cannot be <
        // 0: -1.0"; 0 is allowed.
        if(space < 0.0F) {
            throw new IllegalArgumentException("space cannot be < 0: ".concat(String.valueOf(space)));
        } else {
            FloatConstant size = FloatConstant.of(space);
            this.spaceTop = size;
            this.spaceLeft = size;
            this.spaceBottom = size;
            this.spaceRight = size;
        }
    }

    @Override
    public final String toString() {
        Actor actor = this.chatContext;
        return actor != null?actor.toString():super.toString();
    }

    public final void spaceBottom(float space) {
        // The same non-negative rule as space, applied to the bottom side only.
        if(space < 0.0F) {
            throw new IllegalArgumentException("spaceBottom cannot be < 0: ".concat(String.valueOf(space)));
        } else {
            this.spaceBottom = FloatConstant.of(space);
        }
    }

    public final void top() {
        // Adds bit 2 and clears the bottom bit, since -5 keeps every bit but 4.
        Integer current = this.flags;
        if(current == null) {
            this.flags = Integer.valueOf(2);
        } else {
            int value = current.intValue();
            this.flags = Integer.valueOf((value | 2) & -5);
        }
    }

    public final void setWidth(float x) {
        // Sets the min, pref and max width; the heights are untouched.
        FloatConstant size = FloatConstant.of(x);
        this.ax = size;
        this.bx = size;
        this.cx = size;
    }

    /** The actor fills the cell's width and height. */
    public final void fill() {
        Float one = Float.valueOf(1.0F);
        this.fontScaleX = one;
        this.fontScaleY = one;
    }

    public final void fillX() {
        this.fontScaleX = Float.valueOf(1.0F);
    }

    public final void fillY() {
        this.fontScaleY = Float.valueOf(1.0F);
    }

    public final void expandY() {
        this.scaleModeY = Integer.valueOf(1);
    }

    /** Centers the actor in the cell: clears every side bit. */
    public final void center() {
        this.flags = Integer.valueOf(1);
    }

    public final void padTop(float top) {
        this.padTop = FloatConstant.of(top);
    }

    public final void padBottom(float bottom) {
        this.padBottom = FloatConstant.of(bottom);
    }

    public final void minWidth(float width) {
        // Only the min changes; pref and max keep their values, so a min above the max is not
        // corrected here.
        this.ax = FloatConstant.of(width);
    }

    public final void minHeight(float height) {
        this.ay = FloatConstant.of(height);
    }

    /** Ends the row of the table this cell is in. */
    public final void row() {
        // With no screen the call does nothing, unlike refreshScreen, which needs one.
        if (this.screen != null) {
            this.screen.row();
        }
    }

    // The names some callers use for row.
    public final void endRow() {
        row();
    }

    public final void finishRow() {
        row();
    }

    // The name some callers use for space.
    public final void spacing(float space) {
        space(space);
    }

    // The name some callers use for space.
    public final void setSpacing(float space) {
        space(space);
    }

    public final void setPrefWidth(float width) {
        this.bx = FloatConstant.of(width);
    }

    public final void setPrefHeight(float height) {
        this.by = FloatConstant.of(height);
    }

    public final void setMaxWidth(float width) {
        this.cx = FloatConstant.of(width);
    }

    /** Sets min, pref and max width and height all to size. */
    public final void setSize(float size) {
        FloatConstant value = FloatConstant.of(size);
        this.ax = value;
        this.ay = value;
        this.bx = value;
        this.by = value;
        this.cx = value;
        this.cy = value;
    }

    public final void spaceRight(float space) {
        if(space < 0.0F) {
            throw new IllegalArgumentException("spaceRight cannot be < 0: ".concat(String.valueOf(space)));
        } else {
            this.spaceRight = FloatConstant.of(space);
        }
    }

    // The name some callers use for padRight.
    public final void setRightPad(float right) {
        this.padRight(right);
    }

    // The name some callers use for left.
    public final void alignLeft() {
        this.left();
    }

    // The name some callers use for right.
    public final void alignRight() {
        this.right();
    }

    // The name some callers use for row.
    public final void newRow() {
        this.row();
    }

    // The name some callers use for setActor.
    public final void attach(Actor actor) {
        this.setActor(actor);
    }

    // The name some callers use for row.
    public final void finish() {
        this.row();
    }

    // The name some callers use for pad.
    public final void offset(float pad) {
        this.pad(pad);
    }

    // The name SelectableActor uses after expand(); read as fill(), the call the files make after
    // expand() elsewhere.
    public final void align() {
        this.fill();
    }

    // The name some callers use for row.
    public final void pack() {
        this.row();
    }

    // The name PerformancePanel uses for row, after its last cell.
    public final void build() {
        this.row();
    }

    // The name some callers use for fillX.
    public final void lock() {
        this.fillX();
    }

    // The name some callers use for fill.
    public final void releaseLock() {
        this.fill();
    }

    // The name some callers use for fill.
    public final void collapse() {
        this.fill();
    }

    // The name some callers use for space.
    public final void margin(float space) {
        this.space(space);
    }

    /** Fills that share of the cell both ways (fontScaleX and fontScaleY are the fill shares). */
    public final void setScale(float share) {
        Float fill = Float.valueOf(share);
        this.fontScaleX = fill;
        this.fontScaleY = fill;
    }

    // The name ConfirmDialog4 and OptionsPanel2 use after a title's size or pad; read as expandX(),
    // the cell a dialog's title takes (OptionsPanel2 then fills it, as grow does).
    public final void commit() {
        this.expandX();
    }

    // The name OptionsPanel2 uses for its button row; read as expandX(), as commit.
    public final void complete() {
        this.expandX();
    }
}
