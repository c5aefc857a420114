package unnamed;

/**
 * Fired by a clicked character: its id as value and the click count as amount.
 */
public class SlotEvent extends ChatEvent {
    public Object value;
    public int amount;

    @Override
    public void reset() {
        super.reset();
        this.value = null;
        this.amount = 0;
    }
}
