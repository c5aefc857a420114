package unnamed;

/**
 * The state a bank panel starts in, before a bank session takes over: the deposit, withdraw and
 * upgrade buttons have nothing to act on, so each press is ignored.
 */
public final class Lock implements BankState {
    @Override
    public final void open() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void close() {
    }
}
