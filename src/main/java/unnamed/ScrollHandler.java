package unnamed;

/**
 * Change handler of a scrolled list; kind 12 copies the visible rankings into the rows after the
 * list's slider moved.
 */
public final class ScrollHandler implements Handler2 {
    public final int kind;
    public final Object target;

    public ScrollHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 12:
                RankingList.refreshRows((RankingList) this.target);
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
