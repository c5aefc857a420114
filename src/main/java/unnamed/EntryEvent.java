package unnamed;

/**
 * Fired by an entry actor when its value is chosen; value is the entry's value.
 */
public class EntryEvent extends ChatEvent {
    public Object value;

    @Override
    public void reset() {
        super.reset();
        value = null;
    }
}
