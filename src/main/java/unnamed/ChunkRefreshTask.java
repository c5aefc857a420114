/*
 * Consumer callback that casts its argument to Event and, whatever mode it was built with, calls
 * MathUtil.applyIndex on the stored screen with index 4.
 */
package unnamed;

public final class ChunkRefreshTask implements Consumer2 {
    public final AbstractScreen context;

    public final int mode;

    public ChunkRefreshTask(AbstractScreen context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void accept(Object obj) {
        int selected = mode;
        Event event = (Event) obj;
        switch (selected) {
            case 0:
            default:
                MathUtil.applyIndex(context, 4);
                break;
        }
    }
}
