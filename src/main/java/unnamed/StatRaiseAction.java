package unnamed;

/**
 * Click of a raise button of the stats window: spends a stat point on its stat (IndexPair2's
 * second, 1 for strength) through the index callback.
 */
public final class StatRaiseAction implements Handler2 {
    public final IndexCallback callback;
    public final IndexPair2 stat;

    public StatRaiseAction(IndexCallback callback, IndexPair2 stat) {
        this.callback = callback;
        this.stat = stat;
    }

    @Override
    public final void accept(Object event) {
        this.callback.onStatAllocate(this.stat.first, this.stat.second);
    }
}
