package unnamed;

/**
 * Fired by an npc when the player clicks it; value is the npc's id.
 */
public class OptionEvent extends ChatEvent {
    public Object value;

    @Override
    public void reset() {
        super.reset();
        this.value = null;
    }
}
