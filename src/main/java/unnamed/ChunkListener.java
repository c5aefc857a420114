/*
 * Passes each cell check and each cell write, unchanged, to the scheduler reached through
 * owner.context.match, so it works on that scheduler's state.
 */
package unnamed;

public final class ChunkListener implements Factory3, CellSetter {
    public final ActionRouter owner;
    
    public ChunkListener(ActionRouter owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean isValid(int x, int y, int z) {
        return owner.context.match.scheduler.isValid(x, y, z);
    }

    @Override
    public void setCell(int x, int y, int z) {
        owner.context.match.scheduler.setCell(x, y, z);
    }
    
}
