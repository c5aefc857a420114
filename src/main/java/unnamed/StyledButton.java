/*
 * Button whose background drawable follows its state (disabled, pressed, hovered, checked or up),
 * taken from a Brush style. The TextFieldListener kept in hoverTimer supplies the pressed flag,
 * press deadline and hover state. draw refreshes the background every frame. setChecked respects
 * an optional LayerStack group's limits before changing state and firing a UiEvent. The minimum
 * width and height are the largest of super's value and the up, down and checked drawables'
 * minimum sizes.
 */
package unnamed;

public class StyledButton extends BaseScreen {
    public Brush style;
    public boolean checked;
    public boolean disabled;
    public LayerStack group;
    public boolean animated;
    public TextFieldListener hoverTimer;

    public StyledButton(Brush s) {
        animated = true;
        touchMode = 1;

        // The listener is also kept in a field because getBackground and isPressed read its state
        // directly.
        TextFieldListener timer = new TextFieldListener(0, this);
        addListener(hoverTimer = timer);

        // The style must be set before the size is taken, because the size methods below read
        // style and would fail on null.
        this.setStyle(s);
        this.setSize(this.getPrefWidth(), this.getPrefHeight());
    }

    @Override
    public void draw(Batch2 pi, float opacity) {
        this.start();
        // The background is recomputed before every draw, so a change of state shows on the next
        // frame.
        this.setBackground(this.getBackground());

        super.draw(pi, opacity);

        Bounds stage = this.stage;

        if (stage != null) {
            // isPressed differs from the listener's pressed flag only while the press deadline is
            // still running after release. Rendering is requested again so the down look clears
            // when that time ends.
            if (stage.actionsRequestRendering && this.isPressed() != hoverTimer.pressed) {
                PixmapLoader.settings.requestRendering();
            }
        }
    }

    /**
     * Checks in order: disabled, then pressed (down), then hovered and unchecked (over), then
     * checked, then hovered and checked (over), else up. A step with a null drawable falls through
     * to the next. For example, a checked button under the pointer with no checked drawable shows
     * over.
     */
    public final Drawable getBackground() {
        if (disabled) {
            Drawable drawable = style.disabled;

            if (drawable != null) {
                return drawable;
            }
        }

        if (this.isPressed()) {
            Drawable drawable = style.down;

            if (drawable != null) {
                return drawable;
            }
        }

        if (hoverTimer.isOver()) {
            if (!checked) {
                Drawable drawable = style.over;

                if (drawable != null) {
                    return drawable;
                }
            }
        }

        // the focus state is queried but does not affect the chosen drawable
        this.hasKeyboardFocus();

        if (checked) {
            Drawable drawable = style.checked;
            if (drawable != null) {
                return drawable;
            }

            if (hoverTimer.isOver()) {
                drawable = style.over;

                if (drawable != null) {
                    return drawable;
                }
            }
        }

        return style.up;
    }

    public final boolean isPressed() {
        ClickHandler timer = this.hoverTimer;
        if (timer.pressed) {
            return true;
        }

        // pressTime is a wall-clock deadline in milliseconds, and the button counts as pressed
        // until it passes. The first call after that resets it to 0.
        long end = timer.pressTime;

        if (end <= 0L) {
            return false;
        }
        if (end <= System.currentTimeMillis()) {
            timer.pressTime = 0L;
            return false;
        }
        return true;
    }

    // The name some callers use for isPressed.
    public final boolean isCoolingDown() {
        return isPressed();
    }

    public final void setChecked(boolean newChecked) {
        setCheckedInternal(newChecked, animated);
    }

    /**
     * When fromPacket is true, a pooled UiEvent is fired after the change. If fire returns true,
     * the checked state is turned back.
     */
    public final void setCheckedInternal(boolean checked1, boolean fromPacket) {
        if (this.checked != checked1) {
            LayerStack buttonGroup = this.group;

            if (buttonGroup != null) {
                Array2 array = buttonGroup.pending;
                boolean oldState = this.checked;

                if (oldState == checked1) {
                    return;
                }

                if (!checked1) {
                    // Unchecking is refused while the group holds no more than sortIndex checked
                    // buttons. With sortIndex 1, the last checked button stays checked.
                    if (array.size <= buttonGroup.sortIndex) {
                        return;
                    }
                    array.removeValue(this, true);
                } else {
                    // A maxSize of -1 means no limit. When the group is full it must be enabled,
                    // or checking is refused. The group's owner is then unchecked, with sortIndex
                    // set to 0 for that call so the minimum cannot block it. This repeats until
                    // there is room, for at most 12 rounds, and stops early if the chain of events
                    // already gave this button the wanted state.
                    int i = buttonGroup.maxSize;
                    if (i != -1 && array.size >= i) {
                        if (!buttonGroup.enabled) {
                            return;
                        }

                        int counter = 0;

                        while (true) {
                            int swp = buttonGroup.sortIndex;
                            buttonGroup.sortIndex = 0;

                            buttonGroup.owner.setChecked(false);
                            buttonGroup.sortIndex = swp;

                            if (this.checked == checked1) {
                                return;
                            }

                            if (array.size < buttonGroup.maxSize) {
                                break;
                            }

                            int iters = counter + 1;
                            if (counter > 10) {
                                return;
                            }

                            counter = iters;
                        }
                    }

                    array.add(this);
                    // owner becomes the most recently checked button, which is the first one
                    // unchecked the next time the group is full.
                    buttonGroup.owner = this;
                }
            }

            // The state is set before the event fires, so listeners see the new value.
            this.checked = checked1;

            if (fromPacket) {
                Pool pool = Actor.pool;
                Event event = (Event) pool.obtain(UiEvent.class);
                if (this.fire(event)) {
                    this.checked = !checked1;
                }

                // The event goes back to the pool whether or not it was cancelled.
                pool.free(event);
            }
        }
    }

    public void setStyle(Brush style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }

        this.style = style;
        this.setBackground(this.getBackground());
    }

    public StyledButton() {
    }

    @Override
    public final float getRatio() {
        float width = super.getRatio();
        if (style.up != null) {
            // The cast assumes every style drawable is a PaddedDrawable. For example, super 40 and
            // an up drawable 64 wide give 64.
            width = Math.max(width, ((PaddedDrawable) style.up).minWidth);
        }
        if (style.down != null) {
            width = Math.max(width, ((PaddedDrawable) style.down).minWidth);
        }
        if (style.checked != null) {
            width = Math.max(width, ((PaddedDrawable) style.checked).minWidth);
        }
        return width;
    }

    @Override
    public final float getLevel() {
        float height = super.getLevel();
        if (style.up != null) {
            height = Math.max(height, ((PaddedDrawable) style.up).minHeight);
        }
        if (style.down != null) {
            height = Math.max(height, ((PaddedDrawable) style.down).minHeight);
        }
        if (style.checked != null) {
            height = Math.max(height, ((PaddedDrawable) style.checked).minHeight);
        }
        return height;
    }

    /**
     * The duration reports the preferred height and the elapsed value reports the preferred width.
     */
    @Override
    public final float getDuration() {
        return getPrefHeight();
    }

    @Override
    public final float getElapsed() {
        return getPrefWidth();
    }
}
