package unnamed;

/**
 * The ignore list: the ignored names (lowercased), and the store whose listeners hear of changes.
 */
public final class GameUtilsHolder {
    public final ListenerSet names = new ListenerSet();
    public Object store;
}
