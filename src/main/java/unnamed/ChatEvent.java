package unnamed;

/**
 * Input event sent through the scene: its type (1-based, as the stage sends them: touch down,
 * touch up, touch dragged, mouse moved, enter, exit, scrolled with the amounts in velocityX and
 * velocityY, key down, key up, key typed), where it happened on the stage, and the pointer, button,
 * key or character that caused it; relatedActor is the actor left or entered. The stage, target
 * actor, listener actor and the handled, stopped and cancelled flags are the ResettableState
 * fields.
 */
public class ChatEvent extends ResettableState {
    public int type;
    public float stageX;
    public float stageY;
    public int pointer;
    public int button;
    public int keyCode;
    public char character;
    public float velocityX;
    public float velocityY;
    public Actor relatedActor;
    /** When set, a listener that handles a touch down gets the touch focus. */
    public boolean touchFocus = true;

    public final boolean isCancelled() {
        return this.flagC;
    }

    /**
     * Stops the event: no further listener gets it, but it is not cancelled.
     */
    public final void release() {
        this.flagB = true;
    }

    @Override
    public void reset() {
        super.reset();
        this.type = 0;
        this.stageX = 0.0f;
        this.stageY = 0.0f;
        this.pointer = 0;
        this.button = 0;
        this.keyCode = 0;
        this.character = 0;
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        this.relatedActor = null;
        this.touchFocus = true;
    }
}
