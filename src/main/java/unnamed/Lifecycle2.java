package unnamed;

/**
 * The locker's three bulk actions.
 */
public interface Lifecycle2 {
    void depositAll();

    void withdrawAll();

    void upgradeLocker();
}
