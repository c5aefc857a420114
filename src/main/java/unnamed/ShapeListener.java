/*
 * Input events are converted to the listening actor's local coordinates before dispatch. A handled
 * touch down may also register this listener for touch focus on the stage. Subclasses override
 * only the callbacks they need; the base versions ignore the event.
 */
package unnamed;

/**
 * Routes events by mode. Mode 0 sends input events to the overridable callbacks, mode 1 sends
 * SpawnPoint to onKey, and any other mode sends ResettableState2 to onCell. Events of any other type
 * return false.
 */
public abstract class ShapeListener implements ItemFilter {

    /**
     * Shared by every instance and every event; its coordinates are valid only until the next
     * pointer event overwrites them, so callbacks must copy them to keep them.
     */
    public static final FloatPoint tmp = new FloatPoint();

    public final int mode;

    public ShapeListener(int mode) {
        super();
        this.mode = mode;
    }

    /**
     * Final, so subclasses change behavior only through the callbacks, never through this routing.
     */
    @Override
    public final boolean accepts(ResettableState evt) {
        // Stays false unless the chosen branch sets it, including for events of an unmatched type.
        boolean handled = false;

        switch (this.mode) {
            case 0 -> {
                if (evt instanceof ChatEvent) {
                    ChatEvent event = (ChatEvent) evt;

                    // The decremented type picks the key callbacks: 7 keyDown, 8 scrolled, 9
                    // keyTyped; any other value is handled as a pointer event below.
                    switch (MathUtil.decrementChecked(event.type)) {
                        case 7 -> handled = this.keyDown(event, event.keyCode);
                        case 8 -> handled = this.scrolled(event.keyCode);
                        case 9 -> handled = this.keyTyped(event, event.character);
                        default -> {
                            // Stage coordinates are copied into tmp and converted into the local
                            // space of event.secondary, so pointer callbacks receive local x and
                            // y.
                            final Actor source = event.secondary;
                            final FloatPoint tmp = ShapeListener.tmp;
                            final float stageX = event.stageX;
                            final float stageY = event.stageY;
                            tmp.x = stageX;
                            tmp.y = stageY;
                            source.toLocal(tmp);

                            int pointer;
                            int button;
                            Actor listenerActor;
                            // Decoded again: 0 calls touchDown, 1 tap, 2 touchUp, 3 mouseMoved, 4
                            // touchDragged, 5 keyUp and 6 fling; any other value calls nothing and
                            // reports false.
                            switch (MathUtil.decrementChecked(event.type)) {
                                case 0 -> {
                                    final int x = event.pointer;
                                    final int y = event.button;
                                    handled = this.touchDown(event, tmp.x, tmp.y, x, y);

                                    // Focus is added only when touchDown reports handled and the
                                    // event asks for it; a pooled record holds the primary and
                                    // secondary actors, this listener, pointer and button, and is
                                    // appended to touchFocuses.
                                    if (handled && event.touchFocus) {
                                        final Bounds stage = event.target;
                                        listenerActor = event.primary;
                                        final Actor listener = event.secondary;
                                        pointer = event.pointer;
                                        button = event.button;
                                        final PooledState capture1 = (PooledState) stage.pools.obtain(PooledState.class);
                                        capture1.first = listenerActor;
                                        capture1.second = listener;
                                        capture1.texture = this;
                                        capture1.startIndex = pointer;
                                        capture1.endIndex = button;
                                        stage.touchFocuses.add(capture1);
                                    }
                                }
                                // Results of touchDragged and keyUp are discarded, so those events
                                // report false, while touchUp and tap always report true.
                                case 4 -> this.touchDragged(event, tmp.x, tmp.y, event.pointer, event.relatedActor);
                                case 2 -> {
                                    this.touchUp(event, tmp.x, tmp.y, event.pointer);
                                    handled = true;
                                }
                                case 1 -> {
                                    final int x = event.pointer;
                                    final int y = event.button;
                                    this.tap(event, tmp.x, tmp.y, x, y);
                                    handled = true;
                                }
                                // keyUp receives event.pointer as its argument.
                                case 5 -> this.keyUp(event.pointer);
                                case 3 -> handled = this.mouseMoved(tmp.x, tmp.y);
                                case 6 -> handled = this.fling(event, event.velocityX, event.velocityY);
                            }
                        }
                    }
                }
            }
            case 1 -> {
                if (evt instanceof SpawnPoint) {
                    SpawnPoint event = (SpawnPoint) evt;
                    // onKey receives spawnY first and spawnX second.
                    int param1 = event.spawnY;
                    int param2 = event.spawnX;
                    handled = this.onKey(param1, param2);
                }
            }
            default -> {
                if (evt instanceof ResettableState2) {
                    ResettableState2 event = (ResettableState2) evt;
                    EntityKindCode param1 = event.target3;
                    Point2 param2 = event.gridPosition;
                    handled = this.onCell(param1, param2);
                }
            }
        }

        return handled;
    }

    /**
     * The default callbacks do nothing and report unhandled. Subclasses override only what they
     * need.
     */
    public void keyUp(int keyCode) {
    }

    // The name some callers use for keyDown.
    public final boolean apply(ChatEvent evt, int keyCode) {
        return keyDown(evt, keyCode);
    }

    /**
     * @return {@code true} if the event was handled.
     */
    public boolean keyDown(ChatEvent evt, int keyCode) {
        return false;
    }

    public boolean keyTyped(ChatEvent evt, char character) {
        return false;
    }

    public boolean scrolled(int value) {
        return false;
    }

    public boolean mouseMoved(float x, float y) {
        return false;
    }

    public boolean fling(ChatEvent event, float velocityX, float velocityY) {
        return false;
    }

    /**
     * @return {@code true} if the event was handled.
     */
    public boolean touchDown(ChatEvent evt, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(ChatEvent event, float x, float y, int pointer) {
    }

    public boolean onKey(int spawnY, int spawnX) { return false; }

    public boolean onCell(EntityKindCode entityCode, Point2 gridPosition) { return false; }

    public void touchDragged(ChatEvent event, float x, float y, int pointer, Actor relatedActor) {
    }

    public void tap(final ChatEvent event, final float x, final float y, final int pointer, final int button) {
    }

}
