/*
 * Turns scene input callbacks into behaviour picked by kind. Kind 5 drives a ValueSlider:
 * touchDown claims a pointer and moves the knob, touchUp moves the knob again, and tap releases
 * the pointer and may fire an event. touchDragged and keyUp with pointer -1 set and clear the
 * slider's over flag. Kind 1 maps mouse positions to a hover tile, kinds 2 to 4 scroll a chart or
 * a ScrollPane on fling, and kind 0 forwards touchDown events to a handler. Of these callbacks,
 * only mouseMoved, fling and touchDown fall back to ShapeListener for other kinds. The rest do
 * nothing for them.
 */
package unnamed;

/**
 * Behaviour is chosen by kind, and target must be the type that kind casts to. Unlisted kinds use
 * the ShapeListener defaults.
 */
public final class ComponentListener extends ShapeListener {

    /**
     * Decides the cast of target: 0 Handler2, 1 GameScreen3, 2 ChartScreen, 3 RankingList, 4
     * ScrollPane, 5 ValueSlider.
     */
    public final int kind;
    public final Object target;

    public ComponentListener(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void touchDragged(ChatEvent event, float x, float y, int pointer, Actor actor) {
        switch (kind) {
            case 5: {
                // Only callbacks with pointer -1 change the over flag. Calls for real pointers
                // leave it as it is.
                if (pointer == -1) {
                    ValueSlider component = (ValueSlider) target;
                    component.over = true;
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void keyUp(int pointer) {
        switch (kind) {
            case 5: {
                if (pointer == -1) {
                    ValueSlider component = (ValueSlider) target;
                    component.over = false;
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public boolean mouseMoved(float x, float y) {
        switch (kind) {
            case 1: {
                GameScreen3 scene = (GameScreen3) target;
                // screen position to isometric tile coordinates
                double yD = (y - 16.0F) / -32.0F * 2;
                double xD = (x - 32.0F) / 32.0F;
                float yF = (float) yD;
                float xF = (float) xD;
                float addition = (xF + yF) / 2;
                float subtraction = (yF - xF) / 2;
                float i = Math.round(addition);
                float j = Math.round(subtraction);
                scene.dialogs.setHoverTile(i, j);
                return false;
            }
            default: {
                return super.mouseMoved(x, y);
            }
        }
    }

    @Override
    public boolean fling(ChatEvent event, float amountX, float amountY) {
        switch (kind) {
            case 2: {
                ChartScreen scene = (ChartScreen) target;
                ValueSlider chart = scene.chartView;
                // Positive amountY steps back by chart.step and negative steps forward. Zero is not
                // consumed.
                if (amountY != 0) {
                    float prev = chart.value;
                    float step = chart.step;
                    if (amountY > 0) {
                        chart.setValue((prev - step));
                        return true;
                    }
                    if (amountY < 0) {
                        chart.setValue((prev + step));
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                RankingList list = (RankingList) target;
                // The fling amount is scaled down by 19 and subtracted from the chart value, so
                // amountY 38 lowers it by 2. The result is true only for a nonzero amount.
                float amount = amountY / 19;
                ChartScreen scene = list.scroller;
                float newScroll = scene.chartView.value - amount;
                scene.chartView.setValue(newScroll);
                return amount != 0;
            }
            case 4: {
                // Flags are set before any check, so the event is flagged even when neither scroll
                // bar is on and false is returned.
                event.setAllFlags();
                ScrollPane pane = (ScrollPane) target;
                BoundsRect area = pane.viewport;
                pane.resetFadeTimers();
                boolean enabled = pane.vScrollOn;
                if (!enabled && !pane.hScrollOn) {
                    return false;
                }
                float temp;
                // After this block, amountX drives vertical scrolling and amountY drives
                // horizontal. Normally the two are swapped. When only one bar is on and the fling
                // has no motion on that bar's axis, the other axis's amount is used instead, so a
                // sideways fling still scrolls a vertical-only pane.
                if (enabled) {
                    if (!pane.hScrollOn && amountY == 0.0F) {
                        amountY = amountX;
                    } else {
                        temp = amountY;
                        amountY = amountX;
                        amountX = temp;
                    }
                } else if (pane.hScrollOn && amountX == 0.0F) {
                    amountX = amountY;
                } else {
                    temp = amountY;
                    amountY = amountX;
                    amountX = temp;
                }
                float height = area.height;
                // Step per unit is min(height, max(0.9 * height, 0.1 * maxScrollY) / 4). With
                // height 200 and maxScrollY 1000, that is max(180, 100) / 4 = 45, so an amount of
                // 2 moves scrollY by 90, clamped to [0, maxScrollY]. The horizontal line below
                // does the same with width and maxScrollX.
                pane.setScrollY(MathUtils.clamp(Math.min(height, Math.max(height * 0.9F, pane.maxScrollY * 0.1F) / 4.0F) * amountX + pane.scrollY, 0.0F, pane.maxScrollY));
                float width = area.width;
                pane.scrollX = MathUtils.clamp(Math.min(width, Math.max(0.9F * width, pane.maxScrollX * 0.1F) / 4.0F) * amountY + pane.scrollX, 0.0F, pane.maxScrollX);
                return true;
            }
            default: {
                return super.fling(event, amountX, amountY);
            }
        }
    }

    @Override
    public boolean touchDown(ChatEvent event, float x, float y, int pointer, int button) {
        switch (kind) {
            case 0: {
                Handler2 handler = (Handler2) target;
                handler.accept(event);
                return false;
            }
            case 5: {
                ValueSlider component = (ValueSlider) target;
                int active = component.button;
                // A press is taken only for the slider's button (or any button when it is -1), and only
                // while no pointer is held. The pressing pointer is then recorded.
                if ((active == -1 || active == button) && component.draggingPointer == -1) {
                    component.draggingPointer = pointer;
                    component.moveKnobTo(x, y);
                    return true;
                }
                return false;
            }
            default: {
                return super.touchDown(event, x, y, pointer, button);
            }
        }
    }

    @Override
    public void touchUp(ChatEvent event, float x, float y, int pointer) {
        switch (kind) {
            case 5: {
                ValueSlider component = (ValueSlider) target;
                // Moves the knob for any pointer's release, not only the held one.
                component.moveKnobTo(x, y);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void tap(ChatEvent event, float x, float y, int pointer, int button) {
        switch (kind) {
            case 5: {
                ValueSlider component = (ValueSlider) target;
                // Only the held pointer's release counts. When moveKnobTo returns true the fire call is
                // skipped.
                if (pointer == component.draggingPointer) {
                    // draggingPointer is reset before the event is fired, since touchDown accepts
                    // a new press only while it is -1.
                    component.draggingPointer = -1;
                    if (!event.isCancelled()) {
                        if (component.moveKnobTo(x, y)) {
                            return;
                        }
                    }
                    Pool pool = Actor.pool;
                    Object event2 = pool.obtain(Event.class);
                    component.fire((Event) event2);
                    // The pooled event is reused after release, so fire must not keep a reference to
                    // it.
                    pool.free(event2);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
