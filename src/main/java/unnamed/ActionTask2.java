/*
 * Runs one of two scheduled behaviours picked by kind. Kind 0 handles a pending touch for a
 * TouchGestureListener. It copies the listener's down point into InputHandler's shared tmpPoint
 * and applies it to the handler's current target. The handler's mode then decides whether a
 * repeating status action is attached to the owning ChartScreen. Every other kind toggles a
 * TextInputWidget's hint flag. Each branch casts target without checking, so target's runtime type
 * must match the kind.
 */
package unnamed;

public final class ActionTask2 extends ScheduledTask {

    /**
     * Selects the branch in run: 0 means target is a TouchGestureListener, and any other value
     * means a TextInputWidget.
     */
    public final int kind;
    public final Object target;

    public ActionTask2(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TouchGestureListener listener = (TouchGestureListener) this.target;
                // A listener already marked stopped is skipped, so a touch that was handled on an
                // earlier run does nothing more.
                if (!listener.stopped) {
                    DataFiles host = listener.host;

                    FloatPoint point = listener.downPoint;
                    float x = point.x;
                    float y = point.y;

                    InputHandler handler = (InputHandler) host.classData;
                    // tmpPoint is a static object shared through InputHandler, so its coordinates
                    // are overwritten here just before applyPoint reads them.
                    FloatPoint tmpPoint = InputHandler.tmpPoint;
                    tmpPoint.x = x;
                    tmpPoint.y = y;
                    handler.currentTarget.applyPoint(tmpPoint);

                    boolean handled;
                    // Modes 1 and 2 build the same chain and differ only in the StatusAction kind,
                    // 4 or 5. Any other mode leaves the touch unhandled.
                    switch (handler.mode) {
                        default:
                            handled = false;
                            break;
                        case 1: {
                            ChartScreen screen = (ChartScreen) handler.owner;
                            DelayedTrigger delay = ActionFactory.delay(0.05f, ActionFactory.run(new StatusAction(4, handler)));
                            // The chain is a RepeatingTrigger around a one-child ActionSequence.
                            // That child waits 0.05 s and then runs the StatusAction. The trigger
                            // is also stored in screen.chartState, so the screen keeps a handle to
                            // it besides running it.
                            CompositeAction seq = ActionFactory.obtain(ActionSequence.class);
                            seq.addChild(delay);
                            RepeatingTrigger trigger = ActionFactory.obtain(RepeatingTrigger.class);
                            trigger.limit = -1;
                            trigger.child = seq;
                            screen.chartState = trigger;
                            screen.addAction(trigger);
                            handled = true;
                            break;
                        }
                        case 2: {
                            ChartScreen screen = (ChartScreen) handler.owner;
                            DelayedTrigger delay = ActionFactory.delay(0.05f, ActionFactory.run(new StatusAction(5, handler)));
                            CompositeAction seq = ActionFactory.obtain(ActionSequence.class);
                            seq.addChild(delay);
                            RepeatingTrigger trigger = ActionFactory.obtain(RepeatingTrigger.class);
                            trigger.limit = -1;
                            trigger.child = seq;
                            screen.chartState = trigger;
                            screen.addAction(trigger);
                            handled = true;
                            break;
                        }
                    }
                    // Storing whether an action was attached means a later run with the same
                    // listener is skipped once a mode has handled it.
                    listener.stopped = handled;
                }
                break;
            }
            default: {
                TextInputWidget widget = (TextInputWidget) this.target;
                // Without an action the blink task is cancelled and showHint is left unchanged.
                if (widget.stage == null) {
                    cancel();
                } else {
                    // Each run flips showHint once, so two runs bring back the original value.
                    // requestRendering asks for a redraw so the change shows.
                    widget.showHint = !widget.showHint;
                    PixmapLoader.settings.requestRendering();
                }
                break;
            }
        }
    }
}
