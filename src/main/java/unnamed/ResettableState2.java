/*
 * Extends the superclass reset so that, after it runs, gridPosition and target3 are also cleared.
 */
package unnamed;

public final class ResettableState2 extends ResettableState {

    public Point2 gridPosition;
    public EntityKindCode target3;

    @Override
    public final void reset() {
        super.reset();
        this.target3 = null;
        this.gridPosition = null;
    }
}
