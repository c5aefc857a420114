package unnamed;

/**
 * Incoming message that replaces the event registry's payload and sets its scheduler value.
 */
public final class ContactEvent {
    public Payload payload;
    public int value;
}
