package unnamed;

public final class ValueSetter implements Handler2 {
    public final int mode;
    public final WorldBinder owner;
    public final TileEntry target;

    public ValueSetter(WorldBinder owner, TileEntry target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Mode 0 junks that amount of the target item and any other mode drops it. The value must be an
     * Integer or the cast throws.
     */
    @Override
    public final void accept(Object value) {
        int selector = this.mode;
        Integer newValue = (Integer) value;
        switch(selector) {
            default:
                owner.dispatcher.handleAction(target.id, newValue);
                return;
            case 0:
                owner.dispatcher.requestAction(target.id, newValue);
                return;
        }
    }
}
