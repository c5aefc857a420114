/*
 * Shows one child actor inside a clipped viewport and scrolls it. update measures the child,
 * decides which bars are on, sets maxScrollX and maxScrollY and clamps the scroll target. act
 * advances, frame by frame, the fling, the bar fade, the easing of the visual position toward the
 * target, and the bounce back from overscroll. draw and render place the child from the visual
 * position and draw it only inside the culling area. Listeners added in the constructor feed drag
 * and fling input into this state.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;

public class ScrollPane extends LayoutElement {
	/**
	 * Area where the child shows, in pane coordinates; update resets it to the pane's full size.
	 */
	public final BoundsRect viewport = new BoundsRect();
	public final BoundsRect hTrack = new BoundsRect();
	public final BoundsRect hKnob = new BoundsRect();
	public final BoundsRect vTrack = new BoundsRect();
	public final BoundsRect vKnob = new BoundsRect();
	/**
	 * Scratch rectangle reused by updateChildPosition to tell a ResultListener child which part of
	 * it is visible.
	 */
	public final BoundsRect childBounds = new BoundsRect();
	public Actor child;
	public final boolean smoothX = true;
	public final boolean smoothY = true;
	public final boolean fadeEnabled = true;
	public final boolean snapEnabled = true;
	public final boolean barsTouchable = true;
	/**
	 * fadeTime and fadeDelay are counted in the same unit as the delta passed to act.
	 */
	public final float fadeTime = 1;
	public final float fadeDelay = 1;
	public final boolean notifyEnabled = true;
	public final boolean fadeSuspended = true;
	public boolean fillWidget;
	public final float flingTime = 1;
	public boolean bounceX = true;
	public boolean bounceY = true;
	/**
	 * How far the scroll target may go past either end while bouncing is on; it also scales the
	 * bounce-back speed.
	 */
	public final float overscrollDistance = 50;
	/**
	 * The bounce-back speed runs from minBounce at the edge up to maxBounce at a full
	 * overscrollDistance past it.
	 */
	public final float minBounce = 30;
	public final float maxBounce = 200;
	public final boolean clampEnabled = true;

	public boolean hScrollOn;
	public boolean vScrollOn;
	/**
	 * Target offsets: scrollY 0 shows the top of the content and maxScrollY shows its bottom.
	 */
	public float scrollX;
	public float scrollY;
	/**
	 * Displayed offsets; act eases them toward scrollX and scrollY, and updateChildPosition places
	 * the child from them.
	 */
	public float visualScrollX;
	public float visualScrollY;
	/**
	 * Largest in-range offsets, set by update as content size minus viewport size; they are 0 when
	 * the content fits.
	 */
	public float maxScrollX;
	public float maxScrollY;
	public boolean hDragged;
	public boolean vDragged;
	public float velocityX;
	public float velocityY;
	public final FloatPoint lastPoint = new FloatPoint();
	/**
	 * fadeTimer counts down from fadeTime once fadeDelayTimer has run out; flingTimer counts down
	 * while a fling is running.
	 */
	public float fadeTimer;
	public float fadeDelayTimer;
	public float flingTimer;
	public int draggingPointer = -1;
	public final InputHandler inputHandler;
	public final DefaultState2 state;

	public ScrollPane (ItemListScreen widget) {
		super();
		this.state = new DefaultState2();
		setWidget(widget);
		setSize(150, 150);
        addCaptureListener(new SliderDragListener(this));
        // Kept in a field because act reads its state.flingArmed to tell whether the user is
        // panning.
        this.inputHandler = new InputHandler(this, 3);
		this.addListener(this.inputHandler);
        this.addListener(new ComponentListener(4, this));
	}

	@Override
    public final void draw(Batch2 batch, float parentAlpha) {
        // With no child nothing is drawn; even the transform is skipped.
        if (this.child == null) return;

        this.validate();
        this.applyTransform(batch, this.computeAlpha());
        if (this.hScrollOn) {
        	// Knob x is the track x plus the free track length times the clamped visual ratio.
        	// With track width 100, knob width 20 and half scrolled, the knob sits 40 into the
        	// track. A zero maxScrollX keeps the knob at the start instead of dividing by zero.
        	this.hKnob.x = this.hTrack.x + (int)((this.hTrack.width - this.hKnob.width) * (this.maxScrollX == 0 ? 0 : MathUtils.clamp(this.visualScrollX / this.maxScrollX, 0f, 1f)));
        }

        if (this.vScrollOn) {
        	// Inverted because scrollY 0 is the top while y grows upward: at visualScrollY 0 the
        	// knob sits at the top of the track.
        	this.vKnob.y = this.vTrack.y + (int)((this.vTrack.height - this.vKnob.height) * (1 - (this.maxScrollY == 0 ? 0 : MathUtils.clamp(this.visualScrollY / this.maxScrollY, 0f, 1f))));
        }


        this.updateChildPosition();

        Color color = this.color;
        float alpha = color.alpha * parentAlpha;
		this.state.getClass();
        // Pending draws are flushed before the child is clipped, and flushed again before
        // popScissors so the child's draws land while the clip still holds.
        batch.flush();
        if (this.isInCullingArea(this.viewport.x, this.viewport.y, this.viewport.width, this.viewport.height)) {
            this.drawChildren(batch, parentAlpha);
            batch.flush();
            Actor.popScissors();
        }

        batch.setColor(color.red, color.green, color.blue, alpha);
        // Alpha follows the fade curve over fadeTimer divided by fadeTime, so the bars fade as
        // fadeTimer runs down to 0.
        if (this.fadeEnabled) alpha *= Easing.FADE.apply(this.fadeTimer / this.fadeTime);

        float red = color.red;
        float green = color.green;
        float blue = color.blue;
        // Fully faded: the transform is ended early and no bar color is set.
        if (alpha <= 0) {
        	endTransform(batch);
        	return;
        }
        batch.setColor(red, green, blue, alpha);
		if (this.hScrollOn && this.hKnob.width > 0) {

        }

		if (this.vScrollOn && this.vKnob.height > 0) {  }

		endTransform(batch);
	}

	@Override
	public final void render (RenderBatch batch) {
        this.prepareRender(batch);
        this.applyRenderTransform(batch, this.computeAlpha());
        if (isInCullingArea(this.viewport.x, this.viewport.y, this.viewport.width, this.viewport.height)) {
            this.drawDebugChildren(batch);
            // A pending shape type is ended and begun again with the same type, so shapes queued
            // by the children are flushed before the clip is popped.
            int pendingCount = batch.shapeType;
            if (pendingCount != 0) {
                batch.end();
                batch.begin(pendingCount);
            }
            Actor.popScissors();
        }

        // Restores the saved transform and marks it dirty so the batch applies it on its next
        // draw.
        Matrix4 transform = this.savedTransform;
        batch.transformMatrix.set(transform);
        batch.matrixDirty = true;
	}

	@Override
	public final Actor hit(float x, float y, boolean touchableOnly) {
		// Points outside the pane's own bounds never hit, even where the child extends past them.
		if (x < 0 || x >= this.width || y < 0 || y >= this.height) return null;

		// grabbing a visible scrollbar track always hits the pane itself
		if (touchableOnly && this.touchMode == 1 && this.visible
				&& (this.hScrollOn && this.hDragged && this.hTrack.contains(x, y) || this.vScrollOn && this.vDragged && this.vTrack.contains(x, y))) {
			return this;
		}
		return super.hit(x, y, touchableOnly);
	}

	@Override
	public final void addChild(Actor actor) {
		// The pane tracks its single child in the child field; setWidget adds it through the
		// superclass instead.
		throw new UnsupportedOperationException("Use ScrollPane#setActor.");
	}

	/**
	 * Width measure: the child's own getRatio if it is a TimerControl, otherwise its current
	 * width, and 0 with no child.
	 */
	@Override
	public final float getRatio() {
		float v = 0f;

		if (this.child instanceof TimerControl) {
			v = ((TimerControl)this.child).getRatio();
		} else if (this.child != null) {
			v = this.child.width;
		}

		if (this.vScrollOn) {
			v += 0.0F;
		}

		return v;
	}

	@Override
	public final float getDuration() {
		return 0.0F;
	}

	/**
	 * Height counterpart of getRatio: the child's getLevel, its height, or 0.
	 */
	@Override
	public final float getLevel() {
		float v = 0f;

		if (this.child instanceof TimerControl) {
			v = ((TimerControl)this.child).getLevel();
		} else if (this.child != null) {
			v = this.child.height;
		}

		if (this.hScrollOn) {
			v += 0.0F;
		}

		return v;
	}


	@Override
	public final float getElapsed() {
		return 0.0F;
	}

	@Override
	public final boolean removeChild(Actor actor, boolean unfocus) {
		// Only the current child can be removed; any other actor returns false and the superclass
		// is never called.
		if (actor == null) throw new IllegalArgumentException("actor cannot be null.");
		if (actor == this.child) {
            // child is cleared first, so it never refers to an actor that has been removed.
            this.child = null;
			return super.removeChild(actor, unfocus);
		}
		return false;
	}

	@Override
	public final Actor removeChildAt(int index, boolean unfocus) {
		Actor removed = super.removeChildAt(index, unfocus);
		// Keeps the child field in step when the current child is removed by index.
		if (removed == this.child) this.child = null;
		return removed;
	}

	/**
	 * Lays out the viewport, the bars and the scroll limits from the child's size.
	 */
	@Override
	public final void update() {
		this.state.getClass();
		float width = this.width;
		float height = this.height;
		BoundsRect bounds = this.viewport;
		bounds.set(0.0f, 0.0f, width - 0.0f - 0.0f, height - 0.0f - 0.0f);
		Actor c = this.child;

		// Without a child the viewport is still reset, but the bar flags, limits and scroll target
		// keep their old values.
		if (c == null) return;

		float childWidth = 0;
		float childHeight = 0;
		// A TimerControl child is measured through getRatio and getLevel; any other actor by its
		// current width and height.
		if (c instanceof TimerControl) {
			childWidth = ((TimerControl)c).getRatio();
			childHeight = ((TimerControl)c).getLevel();
		} else {
			childWidth = child.width;
			childHeight = child.height;
		}

		float widgetAreaWidth = bounds.width;
		float widgetAreaHeight = bounds.height;
		// With fillWidget the child is stretched to the viewport width, so it never needs a
		// horizontal bar.
		this.hScrollOn = childWidth > widgetAreaWidth && !this.fillWidget;
		this.vScrollOn = childHeight > widgetAreaHeight;

		boolean smoothX = this.smoothX;

		// One bar can take space from the other axis and make the second bar necessary, so each
		// pass rechecks the other axis. Every bar size subtracted in these passes is zero.
		if (this.vScrollOn) {

			widgetAreaWidth -= 0.0F;
			bounds.width = widgetAreaWidth;
			if (!smoothX) bounds.x += 0.0F;

			if (!this.hScrollOn && childWidth > widgetAreaWidth && !this.fillWidget) {
				this.hScrollOn = true;
			}
		}

		if (this.hScrollOn) {

			widgetAreaHeight = widgetAreaHeight - 0.0F;
			bounds.height = widgetAreaHeight;
			if (this.smoothY) bounds.y += 0.0F;

			if (!this.vScrollOn && childHeight > widgetAreaHeight) {
				this.vScrollOn = true;
				widgetAreaWidth = widgetAreaWidth - 0.0F;
				bounds.width = widgetAreaWidth;
				if (!smoothX) bounds.x = bounds.x + 0.0F;
			}
		}
        float widgetWidth;
        if (this.fillWidget) {
            widgetWidth = widgetAreaWidth;
        } else {
            // Content is never smaller than the viewport, so maxScroll is never negative. With a
            // viewport 150 wide, a child 400 wide gives maxScrollX 250, and a child 100 wide gives
            // 0.
            widgetWidth = Math.max(widgetAreaWidth,childWidth);
        }

		float widgetHeight = Math.max(widgetAreaHeight, childHeight);
        this.maxScrollX = widgetWidth - bounds.width;
        this.maxScrollY = widgetHeight - bounds.height;
        // This clamp has no overscroll margin, so a resize pulls an overscrolled target straight
        // back into range.
        scrollX = MathUtils.clamp(this.scrollX, 0f, this.maxScrollX);
        this.setScrollY(MathUtils.clamp(this.scrollY, 0f, this.maxScrollY));

        // Tracks and knobs are set to empty rectangles, so draw's bar branches, which need a
        // positive knob size, are skipped.
        if (this.hScrollOn) {

			this.hTrack.set(0, 0, 0, 0);
			this.hKnob.set(0, 0, 0, 0);
		}

		if (this.vScrollOn) {

			this.vTrack.set(0, 0, 0, 0);
			this.vKnob.set(0, 0, 0, 0);
		}

		this.updateChildPosition();
		// A TimerControl child is sized to the full content area, then started.
		if (this.child instanceof TimerControl) {
			if (this.child instanceof TimerControl) this.child.setSize(widgetWidth, widgetHeight);
			((TimerControl)this.child).start();
		}
	}

    @Override
	public final void act(float delta) {
        super.act(delta);
        // While a fling is armed, the fade, the easing and the bounce back are all held off.
        boolean panning = this.inputHandler.state.flingArmed;
        boolean animating = false;

        // Fading starts only once fadeDelayTimer has run out, and fadeTimer stops at 0.
        if (this.fadeTimer > 0 && this.fadeEnabled && !panning && !this.hDragged && !this.vDragged) {
            this.fadeDelayTimer -= delta;

            if (this.fadeDelayTimer <= 0) this.fadeTimer = Math.max(0, this.fadeTimer - delta);

            animating = true;
        }

        float overscrollDistance = this.overscrollDistance;

        // Fling speed decays linearly with the timer: with flingTime 1 and 0.5 left, a velocity of
        // 400 moves the target 400 * 0.5 * delta.
        if (this.flingTimer > 0) {
            // Restarting the fade timers keeps the bars from fading while the fling runs.
            this.resetFadeTimers();
            float timer = this.flingTimer / this.flingTime;
            this.scrollX -= this.velocityX * timer * delta;
            this.scrollY -= this.velocityY * timer * delta;
            this.clampScrollPosition();
            // Reaching either overscroll limit stops motion on that axis; clampScrollPosition has
            // just capped the target at those limits.
            if (this.scrollX == -overscrollDistance) this.velocityX = 0;

            if (this.scrollX >= this.maxScrollX + overscrollDistance) this.velocityX = 0;

            if (this.scrollY == -overscrollDistance) this.velocityY = 0;

            if (this.scrollY >= this.maxScrollY + overscrollDistance) this.velocityY = 0;

            this.flingTimer -= delta;
            if (this.flingTimer <= 0) {
                this.velocityX = 0;
                this.velocityY = 0;
            }

            animating = true;
        }

        // Scroll smoothly when grabbing a scrollbar only if one pixel of it moves more than 10% of the visible area
        if (this.snapEnabled && this.flingTimer <= 0 && !panning
                && (!this.hDragged || this.hScrollOn && this.maxScrollX / (this.hTrack.width - this.hKnob.width) > this.viewport.width * 0.1F)
                && (!this.vDragged || this.vScrollOn && this.maxScrollY / (this.vTrack.height - this.vKnob.height) > this.viewport.height * 0.1F)) {
            // Each step moves by the larger of 200 * delta and 7 times the gap times delta, and
            // never overshoots. At delta 0.1, a gap of 100 moves max(20, 70) = 70, while a gap of
            // 10 would move 20 and is capped at 10.
            if (this.visualScrollX != this.scrollX) {
                if (this.visualScrollX < this.scrollX) {
					this.visualScrollX = Math.min(this.scrollX, this.visualScrollX + Math.max(200 * delta, (this.scrollX - this.visualScrollX) * 7 * delta));
                } else {
					this.visualScrollX = Math.max(this.scrollX, this.visualScrollX - Math.max(200 * delta, (this.visualScrollX - this.scrollX) * 7 * delta));
                }

                animating = true;
            }

            if (this.visualScrollY != this.scrollY) {
                if (this.visualScrollY < this.scrollY) {
					this.visualScrollY = Math.min(this.scrollY, this.visualScrollY + Math.max(200 * delta, (this.scrollY - this.visualScrollY) * 7 * delta));
                } else {
					this.visualScrollY = Math.max(this.scrollY, this.visualScrollY - Math.max(200 * delta, (this.visualScrollY - this.scrollY) * 7 * delta));
                }

                animating = true;
            }
        } else {
            // Otherwise the visual position jumps straight to the target.
            if (this.visualScrollX != this.scrollX) this.visualScrollX = this.scrollX;

            if (this.visualScrollY != this.scrollY) {
				this.visualScrollY = this.scrollY;
            }
        }

        if (!panning) {
            float maxBounce = this.maxBounce;
            float minBounce = this.minBounce;
            if (this.bounceX && this.hScrollOn) {
                if (this.scrollX < 0) {
					this.resetFadeTimers();
					// The speed grows with the overshoot: 25 past the start gives 30 + 170 * 25 /
					// 50 = 115 per unit of delta. The result is capped at 0, so the target never
					// crosses the edge.
					this.scrollX += (minBounce + (maxBounce - minBounce) * -this.scrollX / overscrollDistance) * delta;
					if (this.scrollX > 0) this.scrollX = 0;

					animating = true;
                } else if (this.scrollX > this.maxScrollX) {
					this.resetFadeTimers();
					// -(maxScrollX - scrollX) is the positive overshoot past the end, so the same
					// speed formula applies.
					this.scrollX -= (minBounce + (maxBounce - minBounce) * -(this.maxScrollX - this.scrollX) / overscrollDistance) * delta;
					if (this.scrollX < this.maxScrollX) this.scrollX = this.maxScrollX;

					animating = true;
                }
            }

            if (this.bounceY && this.vScrollOn) {
				if (this.scrollY < 0) {
					this.resetFadeTimers();
					this.scrollY += (minBounce + (maxBounce - minBounce) * -this.scrollY / overscrollDistance) * delta;
					if (this.scrollY > 0) this.setScrollY(0);

					animating = true;
				} else if (this.scrollY > this.maxScrollY) {
					this.resetFadeTimers();
					this.scrollY -= (minBounce + (maxBounce - minBounce) * -(this.maxScrollY - this.scrollY) / overscrollDistance) * delta;
					if (this.scrollY < this.maxScrollY) this.setScrollY(this.maxScrollY);

					animating = true;
				}
            }
        }

        // Another frame is requested only while something moved, and only if the stage requests
        // rendering for actions.
        if (animating) {
            if (this.stage != null && this.stage.actionsRequestRendering) {
                PixmapLoader.settings.requestRendering();
            }
        }
	}

	/**
	 * With bounce on, the target may sit up to overscrollDistance outside [0, max]; without it,
	 * the target stays strictly in range. For maxScrollX 250 with bounce, scrollX may range from
	 * -50 to 300.
	 */
	public final void clampScrollPosition() {
		if (!this.clampEnabled) return;

        if (this.bounceX) {
            this.scrollX = MathUtils.clamp(this.scrollX, -this.overscrollDistance, this.maxScrollX + this.overscrollDistance);
        } else {
            this.scrollX = MathUtils.clamp(this.scrollX, 0.0F, this.maxScrollX);
        }

        if (this.bounceY) {
            this.setScrollY(MathUtils.clamp(this.scrollY, -this.overscrollDistance, this.maxScrollY + this.overscrollDistance));
        } else {
            this.setScrollY(MathUtils.clamp(this.scrollY, 0.0F, this.maxScrollY));
        }

    }

	public void setScrollY (float pixels) {
		this.scrollY = pixels;
	}

	public final void setWidget(Actor widget) {
        if (this.child == this) throw new IllegalArgumentException("actor cannot be the ScrollPane.");

        // Removing the old child also clears the child field before the new widget is stored.
        if (this.child != null) removeChild(this.child, true);

        this.child = widget;
        // The superclass addChild is called because this class's own addChild always throws; a
        // null widget leaves the pane empty.
        if (widget != null) super.addChild(widget);
    }

	// The name some callers use for setWidget.
	public final void setContent(Actor widget) {
		this.setWidget(widget);
	}

	/**
	 * Restarts the fade from its beginning, delay included.
	 */
	public final void resetFadeTimers() {
		this.fadeTimer = this.fadeTime;
		this.fadeDelayTimer = this.fadeDelay;
	}

	/**
	 * Needs a non-null child; update and draw return before calling it when there is none.
	 */
	public final void updateChildPosition() {
		BoundsRect vp = this.viewport;
		float x = vp.x - (hScrollOn ? (int)this.visualScrollX : 0);
		// Offsets are cut to whole units. With maxScrollY 250, visualScrollY 0 gives y = vp.y -
		// 250 and shows the top of the content, while 250 shows the bottom.
		float y = vp.y - (int)(vScrollOn ? this.maxScrollY - this.visualScrollY : this.maxScrollY);
		this.child.setPosition(x, y);

        // A ResultListener child gets the visible part in its own coordinates: the viewport's
        // offset from the child's origin, with the viewport's size.
        if (this.child instanceof ResultListener) {
            ResultListener cullable = (ResultListener)this.child;
            this.childBounds.x = vp.x - x;
            this.childBounds.y = vp.y - y;
            this.childBounds.width = vp.width;
            this.childBounds.height = vp.height;
            cullable.onResult(this.childBounds);
        }
    }

}
