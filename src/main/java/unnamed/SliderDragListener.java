/*
 * Keeps one drag at a time on the pane through draggingPointer: touchDown claims it, touchUp moves
 * the scroll while it is held, and tap releases it. dragOffset and the pane's lastPoint carry the
 * knob position and last pointer point between these calls.
 */
package unnamed;

/**
 * Turns pointer input on a ScrollPane's bars into scroll changes: knob drags and paging taps on
 * the track.
 */
public final class SliderDragListener extends ShapeListener {
    /**
     * Unclamped knob coordinate of the current drag, x for horizontal and y for vertical.
     */
    public float dragOffset;
    public final ScrollPane slider;

    public SliderDragListener(ScrollPane slider) {
        super(0);
        this.slider = slider;
    }

    @Override
    public boolean mouseMoved(float x, float y) {
        final ScrollPane slider = this.slider;
        if (!slider.fadeSuspended) {
            slider.resetFadeTimers();
        }
        // Returns false, so the move is not marked handled.
        return false;
    }

    @Override
    public boolean touchDown(ChatEvent event, float x, float y, int pointer, int button) {
        final ScrollPane slider = this.slider;
        final BoundsRect hScrollBounds = slider.viewport;
        final FloatPoint lastPoint = slider.lastPoint;
        final boolean hasHorizontalScroll = slider.barsTouchable;
        final BoundsRect oc = slider.vKnob;
        final BoundsRect hScrollRoot = slider.hKnob;
        // Refused while another pointer drags, and for pointer 0 with any button but 0.
        if (slider.draggingPointer != -1 || pointer == 0 && button != 0) {
            return false;
        }
        Bounds stage = slider.stage;
        if (stage != null) {
            stage.setScrollFocus(slider);
        }
        if (!slider.fadeSuspended) {
            slider.resetFadeTimers();
        }
        // With fadeTimer 0 after the reset, the touch is not taken.
        if (slider.fadeTimer == 0) {
            return false;
        }
        // hasHorizontalScroll holds barsTouchable and gates both bars.
        if (hasHorizontalScroll && slider.hScrollOn && slider.hTrack.contains(x, y)) {
            event.flagA = true;
            slider.resetFadeTimers();
            if (hScrollRoot.contains(x, y)) {
                lastPoint.x = x;
                lastPoint.y = y;
                dragOffset = hScrollRoot.x;
                slider.hDragged = true;
                slider.draggingPointer = pointer;
                return true;
            }
            // A track tap outside the knob pages one viewport width toward the tap: scrollX 100,
            // width 300, a tap left of the knob gives the clamp of -200, which is 0.
            float currentX = slider.scrollX;
            float direction = x < hScrollRoot.x ? -1 : 1;
            slider.scrollX = MathHelper.clampFloat(currentX + hScrollBounds.width * direction, 0, slider.maxScrollX);
            return true;
        } else if (hasHorizontalScroll && slider.vScrollOn && slider.vTrack.contains(x, y)) {
            event.flagA = true;
            slider.resetFadeTimers();
            if (oc.contains(x, y)) {
                lastPoint.x = x;
                lastPoint.y = y;
                dragOffset = oc.y;
                slider.vDragged = true;
                slider.draggingPointer = pointer;
                return true;
            }
            float currentY = slider.scrollY;
            // A tap with y below the knob's y adds one viewport height: scrollY 50, height 200,
            // maxScrollY 400 gives 250.
            float direction = y < oc.y ? 1 : -1;
            slider.setScrollY(MathHelper.clampFloat(currentY + hScrollBounds.height * direction, 0, slider.maxScrollY));
            return true;
        }
        return false;
    }

    @Override
    public void touchUp(ChatEvent event, float x, float y, int pointer) {
        final ScrollPane slider = this.slider;
        final BoundsRect oc = slider.vKnob;
        final BoundsRect hScrollRoot = slider.hKnob;
        final BoundsRect oc1 = slider.vTrack;
        final BoundsRect hScrollBounds = slider.hTrack;
        final FloatPoint lastPoint = slider.lastPoint;
        // Only the pointer that started the drag moves the scroll.
        if (pointer != slider.draggingPointer) {
            return;
        }
        if (slider.hDragged) {
            float amountX = x - lastPoint.x;
            // dragOffset stays unclamped, so after overshooting an end the pointer must come back
            // that far before scrolling changes.
            dragOffset += amountX;
            float scrollX = dragOffset;
            float max = Math.max(hScrollBounds.x, scrollX);
            max = Math.min(hScrollBounds.x + hScrollBounds.width - hScrollRoot.width, max);
            float rangeX = (hScrollBounds.width - hScrollRoot.width);
            // A zero range, with the knob as wide as the track, skips the update and avoids
            // dividing by zero; track x 0, width 100, knob 20 and dragOffset 40 give 40 / 80 = 0.5
            // of maxScrollX.
            if (rangeX != 0) {
                float amount = (max - hScrollBounds.x) / rangeX;
                slider.scrollX = MathHelper.clampFloat(amount, 0, 1) * slider.maxScrollX;
            }
            lastPoint.x = x;
            lastPoint.y = y;
        } else if (slider.vDragged) {
            float amountY = y - lastPoint.y;
            dragOffset += amountY;
            float scrollY = dragOffset;
            float max = Math.max(oc1.y, scrollY);
            max = Math.min(oc1.y + oc1.height - oc.height, max);
            float rangeY = (oc1.height - oc.height);
            if (rangeY != 0) {
                // Inverted: the knob at the highest y of its range gives 0 and the lowest gives
                // maxScrollY.
                float amount = 1 - (max - oc1.y) / rangeY;
                slider.setScrollY(MathHelper.clampFloat(amount, 0, 1) * slider.maxScrollY);
            }
            lastPoint.x = x;
            lastPoint.y = y;
        }
    }

    @Override
    public void tap(ChatEvent event, float x, float y, int pointer, int button) {
        final ScrollPane slider = this.slider;
        if (pointer != slider.draggingPointer) {
            return;
        }
        // Clearing draggingPointer to -1 lets touchDown accept a new drag; the gesture state's
        // fling is cancelled and marked stopped.
        slider.draggingPointer = -1;
        slider.hDragged = false;
        slider.vDragged = false;

        TouchGestureListener target = slider.inputHandler.state;
        target.flingRunnable.cancel();
        target.stopped = true;
    }
}
