package unnamed;

/**
 * Told when a name leaves the friends list or the ignore list.
 */
public interface SocialListener {
    void onFriendRemoved(String name);

    void onIgnoreRemoved(String name);
}
