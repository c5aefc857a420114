package unnamed;

/**
 * The state a bank panel starts in, before a bank session takes over: the deposit, withdraw and
 * upgrade buttons have nothing to act on, so each press is ignored.
 */
public final class Lock implements Lifecycle2 {
    @Override
    public final void depositAll() {
    }

    @Override
    public final void withdrawAll() {
    }

    @Override
    public final void upgradeLocker() {
    }
}
