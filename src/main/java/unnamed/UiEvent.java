package unnamed;

/**
 * Change event of a widget or of the game state: a slider whose value moved, or a state update
 * (kind 5: stats reloaded, kind 6: a skill was forgotten) posted to the handlers.
 */
public class UiEvent extends Event {
    public int kind;

    public UiEvent() {
    }

    public UiEvent(int kind) {
        this.kind = kind;
    }

    /** Cancels the event: no further listener gets it and the change is undone by its sender. */
    public final void cancel() {
        this.flagA = true;
        this.flagB = true;
        this.flagC = true;
    }

    @Override
    public void reset() {
        super.reset();
        this.kind = 0;
    }
}
