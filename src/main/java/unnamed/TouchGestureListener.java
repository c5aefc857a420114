/*
 * Turns down, move and up events for pointers 0 and 1 into taps, drags, flings and two-point input
 * for the InputHandler held in host.classData; higher pointers are ignored. handleTouchDown picks
 * the mode: touching for a fresh single press, pendingFling for a second pointer or a press with
 * button 1 held. handleDrag then reports all four tracked points, or, once a press leaves the slop
 * box, moves the handler's owner (a chart in mode 0, a scroll pane in mode 3) from velocityTracker
 * samples. handleTouchUp reports a tap or turns averaged samples into a fling speed. Values pass
 * through the static InputHandler.tmpPoint, so each is copied out before reuse.
 */
package unnamed;

public final class TouchGestureListener extends StreamUtil {

    public final DataFiles host;
    /**
     * Histories hold 10 entries, the same cap that handleTouchUp uses with Math.min(10,
     * tracker.count).
     */
    public final VelocityTracker velocityTracker;
    public final FloatPoint downPoint;
    public final FloatPoint lastPoint;
    public final FloatPoint startPoint;
    public final FloatPoint endPoint;
    public final ActionTask2 flingRunnable;
    /**
     * The slop test is strict: a move of 19.9 along an axis stays inside, while 20 leaves.
     */
    public final float slopX;
    public final float slopY;
    /**
     * (long) 4.0E8f is 400,000,000, compared with System.nanoTime differences, so 0.4 seconds.
     */
    public final long doubleTapTimeout;
    public final float scale;
    public final long flingTimeout;
    /**
     * Set by cancel and cleared only by an unbuttoned pointer-0 down; while it is set, handleDrag
     * and handleTouchUp return false.
     */
    public boolean stopped;
    /**
     * True from an unbuttoned pointer-0 down until movement leaves the slop box or two-point mode
     * starts.
     */
    public boolean touching;
    /**
     * Two-point mode, entered by a pointer-1 down or by a pointer-0 down with button 1 held;
     * cleared by a later up unless stopped, or by an unbuttoned pointer-0 down.
     */
    public boolean pendingFling;
    /**
     * Set by a drag past the slop and when two-point mode ends; each up saves its previous value
     * and clears it.
     */
    public boolean flingArmed;
    public int pointerId;
    public int pointerCount;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
    /**
     * downTime is the System.nanoTime of the previous tap; lastTime is the display time at the
     * pointer-0 down, reset to 0 when a tap or drag ends.
     */
    public long downTime;
    public long lastTime;

    public TouchGestureListener(DataFiles host) {
        VelocityTracker tracker = new VelocityTracker();
        tracker.dxHistory = new float[10];
        tracker.dyHistory = new float[10];
        tracker.timeHistory = new long[10];
        this.velocityTracker = tracker;
        this.downPoint = new FloatPoint();
        this.lastPoint = new FloatPoint();
        this.startPoint = new FloatPoint();
        this.endPoint = new FloatPoint();
        this.flingRunnable = new ActionTask2(0, this);
        this.slopX = 20.0f;
        this.slopY = 20.0f;
        this.doubleTapTimeout = (long) 4.0E8f;
        this.scale = 1.1f;
        this.flingTimeout = (long) 2.1474836E18f;
        this.host = host;
    }

    @Override
    public final void cancel() {
        flingRunnable.cancel();
        stopped = true;
    }

    @Override
    public final boolean onPointerDown(int screenX, int screenY, int pointer, int button) {
        handleTouchDown(screenX, screenY, pointer);
        return false;
    }

    @Override
    public final boolean onPointerMove(int x, int y, int pointer) {
        return handleDrag(x, y, pointer);
    }

    @Override
    public final boolean onPointerEvent(int screenX, int screenY, int pointer, int button) {
        return handleTouchUp(screenX, screenY, pointer, button);
    }

    public final boolean isWithinSlop(float x, float y, float touchX, float touchY) {
        return (Math.abs(x - touchX) < slopX) && (Math.abs(y - touchY) < slopY);
    }

    public final void handleTouchDown(float screenX, float screenY, int pointer) {
        // Pointers 2 and above are ignored entirely, here and in handleDrag and handleTouchUp.
        if (pointer > 1) {
            return;
        }
        if (pointer == 0) {
            downPoint.x = screenX;
            downPoint.y = screenY;
            long currentTime = PixmapLoader.displayManager.currentTime;
            lastTime = currentTime;
            velocityTracker.reset(screenX, screenY, currentTime);
            boolean buttonPressed = false;
            KeyboardCallback keys = PixmapLoader.displayManager;
            synchronized (keys) {
                buttonPressed = keys.buttonStates[1];
            }
            // With button 1 held, a single press enters two-point mode: startPoint copies the
            // press, and endPoint copies whatever lastPoint holds from the last pointer-1 event.
            if (buttonPressed) {
                touching = false;
                pendingFling = true;
                startPoint.x = downPoint.x;
                startPoint.y = downPoint.y;
                endPoint.x = lastPoint.x;
                endPoint.y = lastPoint.y;
                flingRunnable.cancel();
            } else {
                touching = true;
                pendingFling = false;
                stopped = false;
                lastX = screenX;
                lastY = screenY;
                // Scheduled only while its scheduler field is null, so a task already attached is
                // not scheduled again; scale (1.1) goes in as the first float.
                if (flingRunnable.scheduler == null) {
                    ActionTask2 flingTask = flingRunnable;
                    float f = scale;
                    TaskScheduler instance = TaskScheduler.getInstance();
                    instance.schedule(flingTask, f, 0.0f, 0);
                }
            }
        } else {
            // A second pointer going down switches to two-point mode, with startPoint from pointer
            // 0's position and endPoint from this new one.
            lastPoint.x = screenX;
            lastPoint.y = screenY;
            touching = false;
            pendingFling = true;
            startPoint.x = downPoint.x;
            startPoint.y = downPoint.y;
            endPoint.x = lastPoint.x;
            endPoint.y = lastPoint.y;
            flingRunnable.cancel();
        }
        host.getClass();
    }

    public final boolean handleDrag(float screenX, float screenY, int pointer) {
        TouchGestureListener worldListener = this;
        if (pointer > 1 || stopped) {
            return false;
        }

        VelocityTracker tracker;
        if (pointer == 0) {
            worldListener.downPoint.x = screenX;
            worldListener.downPoint.y = screenY;
        } else {
            worldListener.lastPoint.x = screenX;
            worldListener.lastPoint.y = screenY;
        }
        // In two-point mode the host's four FloatPoint objects receive start, end, current pointer
        // 0 and current pointer 1, and each is passed to currentTarget.handle in that order; the
        // tracker and the slop check are bypassed and the move counts as handled.
        if (worldListener.pendingFling) {
            InputHandler handler = (InputHandler) worldListener.host.classData;
            FloatPoint lp = (FloatPoint) worldListener.host.listeners;
            lp.x = worldListener.startPoint.x;
            lp.y = worldListener.startPoint.y;
            handler.currentTarget.handle(lp);
            FloatPoint disabledNames = (FloatPoint) worldListener.host.enabledNames;
            disabledNames.x = worldListener.endPoint.x;
            disabledNames.y = worldListener.endPoint.y;
            handler.currentTarget.handle(disabledNames);
            FloatPoint providers = (FloatPoint) worldListener.host.disabledNames;
            providers.x = worldListener.downPoint.x;
            providers.y = worldListener.downPoint.y;
            handler.currentTarget.handle(providers);
            providers = (FloatPoint) worldListener.host.spellData;
            providers.x = worldListener.lastPoint.x;
            providers.y = worldListener.lastPoint.y;
            handler.currentTarget.handle(providers);
            float endToStartX = worldListener.endPoint.x - worldListener.startPoint.x;
            float endToStartY = worldListener.endPoint.y - worldListener.startPoint.y;
            Math.sqrt((endToStartY * endToStartY) + (endToStartX * endToStartX));
            float endToLastX = worldListener.lastPoint.x - worldListener.downPoint.x;
            float endToLastY = worldListener.lastPoint.y - worldListener.downPoint.y;
            Math.sqrt((endToLastY * endToLastY) + (endToLastX * endToLastX));
            Object obj = worldListener.host.classData;
            return true;
        }
        long now = PixmapLoader.displayManager.currentTime;
        tracker = worldListener.velocityTracker;
        // Each single-pointer move adds a sample before the slop test, so the fling speed includes
        // moves made inside the slop.
        tracker.addSample(screenX, screenY, now);
        // Leaving the slop box around the press cancels flingRunnable and turns the press into a
        // drag.
        if (worldListener.touching && !worldListener.isWithinSlop(screenX, screenY, worldListener.lastX, worldListener.lastY)) {
            worldListener.flingRunnable.cancel();
            worldListener.touching = false;
        }
        if (!worldListener.touching) {
            worldListener.flingArmed = true;
            float velocityX = tracker.dx;
            float velocityY = tracker.dy;
            worldListener.host.getClass();
            InputHandler handler = (InputHandler) worldListener.host.classData;
            FloatPoint temp = InputHandler.tmpPoint;
            temp.x = velocityX;
            temp.y = velocityY;
            worldListener.host.applyOffset();
            // The velocities are read back from tmpPoint after host.applyOffset() and before
            // tmpPoint is reused for the screen position.
            velocityX = temp.x;
            velocityY = temp.y;
            temp.x = screenX;
            temp.y = screenY;
            handler.currentTarget.handle(temp);
            ResettableState hover = handler.activeEvent;
            float pointY = temp.y;
            switch (handler.mode) {
                case 0: {
                    FixedOffsetBody zoomChart = ((ChartScreen) handler.owner).chartView;
                    // Mode 0 sets the chart offset as a fraction of its size: pointY 300 with size
                    // 600 gives 0.5.
                    zoomChart.setOffset(pointY / zoomChart.size);
                    hover.markDirty();
                    break;
                }
                case 3: {
                    ScrollPane detect2 = (ScrollPane) handler.owner;
                    detect2.resetFadeTimers();
                    // Mode 3 scrolls by the velocity, zeroed on axes where scrolling is off; x is
                    // subtracted and y added, then the position is clamped.
                    if (!detect2.hScrollOn) {
                        velocityX = 0.0f;
                    }
                    if (!detect2.vScrollOn) {
                        velocityY = 0.0f;
                    }
                    detect2.scrollX -= velocityX;
                    detect2.scrollY += velocityY;
                    detect2.clampScrollPosition();
                    // Touch focus of others is cancelled only when notifying is on and something
                    // actually moved.
                    if (detect2.notifyEnabled && (velocityX != 0.0f || velocityY != 0.0f)) {
                        if (detect2.stage != null) {
                            detect2.stage.cancelTouchFocusExcept(detect2.inputHandler, detect2);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            return true;
        }
        // A move that is still inside the slop of a single press is reported as unhandled.
        return false;
    }

    public final boolean handleTouchUp(float screenX, float screenY, int pointer, int button) {
        TouchGestureListener worldListener = this;
        VelocityTracker tracker = worldListener.velocityTracker;
        long[] times = tracker.timeHistory;
        float velocityX = 0.0f;
        float velocityY = 0.0f;
        if (pointer > 1) {
            return false;
        } else {
            // The release point gets the same slop check as moves, so a finger that slid 20 or
            // more without a move event stops counting as a tap.
            if (worldListener.touching && !worldListener.isWithinSlop(screenX, screenY, worldListener.lastX, worldListener.lastY)) {
                worldListener.touching = false;
            }
            // The earlier flag is kept before clearing, because the drag-end branch needs to know
            // whether a drag happened.
            boolean lastFlingArmed = worldListener.flingArmed;
            worldListener.flingArmed = false;
            worldListener.flingRunnable.cancel();
            if (worldListener.stopped) {
                return false;
            } else {
                if (worldListener.touching) {
                    if (worldListener.pointerId == button && worldListener.pointerCount == pointer) {
                        if (System.nanoTime() - worldListener.downTime <= worldListener.doubleTapTimeout) {
                            worldListener.isWithinSlop(screenX, screenY, worldListener.downX, worldListener.downY);
                        }
                    }
                    worldListener.downTime = System.nanoTime();
                    worldListener.downX = screenX;
                    worldListener.downY = screenY;
                    worldListener.pointerId = button;
                    worldListener.pointerCount = pointer;
                    worldListener.lastTime = 0L;
                    InputHandler handler = (InputHandler) worldListener.host.classData;
                    FloatPoint temp = InputHandler.tmpPoint;
                    temp.x = screenX;
                    temp.y = screenY;
                    handler.currentTarget.handle(temp);
                    return true;
                } else if (worldListener.pendingFling) {
                    // Ending two-point mode rearms dragging and restarts the tracker at the
                    // pointer that stays down: lifting pointer 0 restarts at lastPoint, lifting
                    // pointer 1 at downPoint.
                    worldListener.pendingFling = false;
                    worldListener.host.getClass();
                    worldListener.flingArmed = true;
                    if (pointer == 0) {
                        tracker.reset(worldListener.lastPoint.x, worldListener.lastPoint.y, PixmapLoader.displayManager.currentTime);
                        return false;
                    }
                    tracker.reset(worldListener.downPoint.x, worldListener.downPoint.y, PixmapLoader.displayManager.currentTime);
                    return false;
                } else {
                    boolean wasReleased = false;
                    // flingArmed was cleared above, so this holds exactly when the gesture had
                    // been armed, and the release point is then reported.
                    if (lastFlingArmed && !worldListener.flingArmed) {
                        InputHandler handler = (InputHandler) worldListener.host.classData;
                        FloatPoint temp = InputHandler.tmpPoint;
                        temp.x = screenX;
                        temp.y = screenY;
                        handler.currentTarget.handle(temp);
                        wasReleased = true;
                    }
                    long now = PixmapLoader.displayManager.currentTime;
                    // wasReleased becomes true whenever this time check passes, even if no drag
                    // was armed.
                    if (now - worldListener.lastTime <= worldListener.flingTimeout) {
                        wasReleased = true;
                        tracker.addSample(screenX, screenY, now);
                        float[] deltas = tracker.dxHistory;
                        // Speed per axis is the mean of up to 10 recorded deltas divided by the
                        // mean of as many time samples over 1e9. Example: a dx sum of 50 over 5
                        // samples gives 10, a mean time of 16,000,000 gives 0.016, and velocityX
                        // is 625.
                        int count = Math.min(10, tracker.count);
                        float velocitySum = 0.0f;
                        for (int i = 0; i < count; i++) {
                            velocitySum += deltas[i];
                        }
                        float velocity = velocitySum / count;
                        int time = Math.min(10, tracker.count);
                        long timeSum = 0L;
                        for (int i = 0; i < time; i++) {
                            timeSum += times[i];
                        }
                        // With no samples, time is 0, so avgTime is 0 and the velocity becomes 0
                        // instead of the NaN that 0/0 would give.
                        float avgTime = (time == 0 ? 0L : timeSum / time) / 1.0E9f;
                        velocityX = avgTime == 0.0f ? 0.0f : velocity / avgTime;
                        deltas = tracker.dyHistory;
                        count = Math.min(10, tracker.count);
                        velocity = 0.0f;
                        for (int i = 0; i < count; i++) {
                            velocity += deltas[i];
                        }
                        velocity /= count;
                        time = Math.min(10, tracker.count);
                        timeSum = 0L;
                        for (int i = 0; i < time; i++) {
                            timeSum += times[i];
                        }
                        avgTime = (time == 0 ? 0L : timeSum / time) / 1.0E9f;
                        velocityY = avgTime == 0.0f ? 0.0f : velocity / avgTime;
                        worldListener.host.getClass();
                        FloatPoint temp = InputHandler.tmpPoint;
                        temp.x = velocityX;
                        temp.y = velocityY;
                        worldListener.host.applyOffset();
                        InputHandler handler = (InputHandler) worldListener.host.classData;
                        float flingX = temp.x;
                        float flingY = temp.y;
                        switch (handler.mode) {
                            case 3: {
                                ScrollPane detect2 = (ScrollPane) handler.owner;
                                // A fling axis survives only above 150 in magnitude and with that
                                // scroll direction on; for example, flingX 200 stays and flingY
                                // 100 becomes 0.
                                if (!(Math.abs(flingX) > 150.0f) || !detect2.hScrollOn) {
                                    flingX = 0.0f;
                                }
                                float scrollFlingY;
                                if (Math.abs(flingY) > 150.0f && detect2.vScrollOn) {
                                    // Y is negated before being stored, while x keeps its sign.
                                    scrollFlingY = -flingY;
                                } else {
                                    scrollFlingY = 0.0f;
                                }
                                // With both axes zero, no fling values are stored and the scroll
                                // pane is left unchanged.
                                if (flingX == 0.0f && scrollFlingY == 0.0f) {
                                    break;
                                }
                                if (detect2.notifyEnabled) {
                                    if (detect2.stage != null) {
                                        detect2.stage.cancelTouchFocusExcept(detect2.inputHandler, detect2);
                                    }
                                }
                                // Stores the fling: flingTimer restarts from flingTime and both
                                // speeds are set.
                                detect2.flingTimer = detect2.flingTime;
                                detect2.velocityX = flingX;
                                detect2.velocityY = scrollFlingY;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    worldListener.lastTime = 0L;
                    return wasReleased;
                }
            }
        }
    }

}
