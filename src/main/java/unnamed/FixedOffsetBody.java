package unnamed;

/**
 * A ValueSlider whose offset is always zero. The constructor passes every argument to the parent
 * unchanged.
 */
public final class FixedOffsetBody extends ValueSlider {
    public FixedOffsetBody(float x, float y, boolean dynamic, ActorHolder actorPair) {
        super(x, y, dynamic, actorPair);
    }

    @Override
    public final float getOffset() {
        return 0.0F;
    }
}
