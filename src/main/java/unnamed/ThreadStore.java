package unnamed;

import java.util.ArrayList;

/**
 * The message board thread last received: its id and its posts, in the order the server sent
 * them. Both start empty until the first post list arrives.
 */
public final class ThreadStore {
    public Integer threadId;
    public ArrayList posts = new ArrayList();

    /** The post with the number, or null when the thread has none. */
    public TaggedMessage lookup(int number) {
        final ArrayList posts = this.posts;
        for (int i = 0, n = posts.size(); i < n; i++) {
            final TaggedMessage message = (TaggedMessage) posts.get(i);
            if (message.number != null && message.number.intValue() == number) return message;
        }
        return null;
    }
}
