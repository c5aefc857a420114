package unnamed;

/**
 * Told when a name leaves the ignore list and when an open is requested.
 */
public interface ReflectiveHandle {
    void notifyRemoved(String login);

    void onOpenRequest();
}
