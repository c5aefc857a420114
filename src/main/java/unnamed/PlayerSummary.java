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
}
