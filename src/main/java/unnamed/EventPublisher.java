/*
 * Registers two MarriageStatusListener handlers with the context, tagged 0 and 1. It sends chat
 * text as StringMessageEntry packets stamped with the current match status.
 */
package unnamed;

public final class EventPublisher
{
    public final GameContext bus;
    public final DataStore cache;

    public EventPublisher(GameContext context)
    {
        this.bus = context;
        context.registerHandler(Int24Value.class, new MarriageStatusListener(this, 0));
        context.registerHandler(ReplyPacket.class, new MarriageStatusListener(this, 1));
        this.cache = new DataStore(16);
    }

    public void sendMessage(IntPair4 sender, String message)
    {
        // Null or empty messages are dropped without sending anything.
        if (message != null && !message.isEmpty())
        {
            GameContext context = this.bus;
            // The status is read at send time, so each message carries the current value.
            int roomId = context.match.status;
            StringMessageEntry entry = new StringMessageEntry();
            entry.index = roomId;
            entry.key = sender;
            entry.text = message;
            context.sendPacket(entry);
        }
    }
}
