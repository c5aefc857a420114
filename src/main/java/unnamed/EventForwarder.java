/*
 * Applies board updates from incoming packets to the match's ThreadStore and passes them to every
 * client of the MessageThrottle. With id 0, the event is a PostListPacket: its thread id and post
 * list are stored, and a BoardUpdater with the same list is sent. With any other id, the event is
 * an IntegerStringMessage: the stored message is looked up by its label number, and a TextUpdater
 * with the old and new text is sent.
 */
package unnamed;

import java.util.ArrayList;

public final class EventForwarder implements Handler2 {
    
    public final MessageThrottle bridge;
    public final int id;
    
    public EventForwarder(
            final MessageThrottle bridge,
            final int i) {
        
        this.id = i;
        this.bridge = bridge;
    }
    
    @Override
    public void accept(
            final Object event) {
        switch ( this.id ) {
            
            default: {
                final IntegerStringMessage messageData =
                        (IntegerStringMessage) event;
                final int number = messageData.label;
                final MessageThrottle h = this.bridge;
                final GameContext context = h.bus;
                final ThreadStore state =
                        context.match.state;
                final TaggedMessage message =
                        state.lookup(number);
                // Unknown numbers are ignored. The stored message is not changed here; clients get
                // its name and current value together with the new text.
                if (null != message) {
                    final String key = message.name;
                    final String previous = message.value;
                    final String value = messageData.name;
                    h.clients.forEach(new TextUpdater(number, key, previous, value));
                }
            }
            // Needed because default comes first in the switch; without it, the default branch
            // would fall into case 0 and cast the same event to PostListPacket.
            break;
            
            case 0: {
                final PostListPacket p =
                        (PostListPacket) event;
                final ArrayList posts = p.posts;
                final MessageThrottle h = this.bridge;
                final GameContext context = h.bus;
                final ThreadStore store =
                        context.match.state;
                store.threadId = p.threadId;
                // The same list reference is both stored and passed to the BoardUpdater; no copy
                // is made here.
                store.posts = posts;
                h.clients.forEach(new BoardUpdater(0, posts));
            }
        }
    }
    
}
