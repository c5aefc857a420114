/*
 * Tracks a press-and-release click on an actor for one pointer at a time. touchDown records the
 * pointer and press point, touchUp keeps pressed only if the release is still over the actor, and
 * tap fires onClick while counting quick repeats. Subclasses react by overriding onClick.
 * isPressed is true while pressed, or while hovered, which touchDragged sets and keyUp clears only
 * for pointer or keycode -1. A press point of (-1, -1) means no press is recorded.
 */
package unnamed;

public class ClickHandler extends ShapeListener {

    /**
     * A value of -1 accepts any button, and the check applies only to pointer 0; the no-argument
     * constructor leaves this at 0.
     */
    public int button;
    public int clickCount;
    public long lastClickTime;
    public boolean pressed;
    public boolean hovered;
    public long pressTime;
    public float pressX;
    public float pressY;
    public int pointerId;

    public ClickHandler(int button) {
        super(0);
        this.pressX = -1.0F;
        this.pressY = -1.0F;
        this.pointerId = -1;
        this.button = button;
    }

    public ClickHandler() {
        super(0);
        this.pressX = -1.0F;
        this.pressY = -1.0F;
        this.pointerId = -1;
    }

    /**
     * True when actor.hit finds a descendant of actor at (x, y), or else when a press is recorded
     * and the point lies within 14 units of it on both axes. For example, a press at (100, 100)
     * and a point at (113, 90) is a hit, but (114, 100) is not.
     */
    public final boolean isHit(Actor actor, float x, float y) {
        Actor hit = actor.hit(x, y, true);
        if(hit == null || !hit.isDescendantOf(actor)) {
            // outside the actor, a point within 14 units of the press still counts
            float pressX0 = this.pressX;
            float pressY0 = this.pressY;
            if(pressX0 != -1.0F || pressY0 != -1.0F) {
                if(Math.abs(x - pressX0) < 14.0F && Math.abs(y - pressY0) < 14.0F) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void touchDragged(ChatEvent event, float x, float y, int pointer, Actor actor) {
        if(pointer == -1) {
            hovered = true;
        }
    }

    @Override
    public final void keyUp(int keycode) {
        if(keycode == -1) {
            hovered = false;
        }
    }

    @Override
    public boolean touchDown(ChatEvent event, float x, float y, int pointer, int button) {
        // Only one press is tracked at a time, so a second touchDown while pressed is rejected.
        if(pressed) {
            return false;
        }
        if(pointer == 0) {
            int button0 = this.button;
            if(button0 != -1 && button != button0) {
                return false;
            }
        }
        pressed = true;
        this.pointerId = pointer;
        this.pressX = x;
        this.pressY = y;
        // pressTime is stored 100 ms ahead of the current wall-clock time; nothing in this class
        // reads it.
        this.pressTime = System.currentTimeMillis() + 100L;
        return true;
    }

    @Override
    public void touchUp(ChatEvent event, float x, float y, int pointer) {
        int pointer0 = this.pointerId;
        // Releases from any pointer other than the one that pressed are ignored.
        if(pointer == pointer0) {
            {
                boolean hit = isHit(event.secondary, x, y);
                // pressed stays true only for a release over the actor or near the press. A miss
                // also clears the press point, so later isHit calls cannot use the 14-unit
                // fallback.
                pressed = hit;
                if(!hit) {
                    this.pressX = -1.0F;
                    this.pressY = -1.0F;
                }
            }
        }
    }

    @Override
    public void tap(ChatEvent event, float x, float y, int pointer, int button) {
        int pointer0 = this.pointerId;
        if(pointer == pointer0) {
            {
                boolean hit = isHit(event.secondary, x, y);
                if(hit) {
                    if(pointer == 0) {
                        int button0 = this.button;
                        if(button0 != -1 && button != button0) {
                            hit = false;
                        }
                    }
                }
                if(hit) {
                    long now = System.nanoTime();
                    // Clicks more than 400 ms (400,000,000 ns) apart restart the count. Clicks at
                    // 0 and 300 ms give clickCount 2, and a further click at 800 ms resets it to
                    // 1.
                    if(now - lastClickTime > 400000000L) {
                        clickCount = 0;
                    }
                    clickCount++;
                    lastClickTime = now;
                    onClick(event, x, y);
                }
                // The press ends whether or not onClick ran, which lets the next touchDown be
                // accepted.
                pressed = false;
                this.pointerId = -1;
            }
        }
    }

    public void onClick(ChatEvent event, float x, float y) {
    }

    public final boolean isPressed() {
        return hovered || pressed;
    }

    // The name some callers use for isPressed.
    public final boolean isOver() {
        return isPressed();
    }

    // The name some callers use for isPressed.
    public final boolean isRunning() {
        return isPressed();
    }

    // The name some callers use for isPressed.
    public final boolean isActive() {
        return isPressed();
    }
}
