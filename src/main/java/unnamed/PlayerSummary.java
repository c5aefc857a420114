package unnamed;

import java.util.List;

/**
 * A player's account summary for the roster screen: name, time played, the item spans and
 * events listed, and the bank count.
 */
public final class PlayerSummary {
    public String name;
    public int duration;
    public List spans;
    public List events;
    public int count;

    /**
     * Built from a TableRecord (EventDispatcher5), whose two numbers follow the name on the
     * wire: the time played, then the bank count.
     */
    public PlayerSummary(String name, List spans, List events, int duration, int count) {
        this.name = name;
        this.spans = spans;
        this.events = events;
        this.duration = duration;
        this.count = count;
    }
}
