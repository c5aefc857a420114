/*
 * A supplier that builds a new object on every get call, with the type chosen by the kind fixed at
 * construction. Kinds 0 to 28 each map to their own class. Any other value, including negative
 * ones, gives a GlyphRun. Nothing is cached, so two calls never return the same instance.
 */
package unnamed;

public final class ComponentFactory implements InstanceSupplier {
    public final int kind;

    public ComponentFactory(int selector) {
        this.kind = selector;
    }

    @Override
    public final Object get() {
        // For example, kind 4 yields a new ActionSequence, while kind 29 or -1 falls to the
        // default and yields a GlyphRun.
        switch(this.kind) {
            // The default label comes first, but Java still tries every numbered case before it
            // falls back here.
            default:
                return new GlyphRun();
            case 0:
                return new StubActionAdapter();
            case 1:
                return new AlphaAction();
            case 2:
                return new PooledAction();
            case 3:
                return new PositionTween();
            case 4:
                return new ActionSequence();
            case 5:
                return new ScrollOffsetAction();
            case 6:
                return new PooledScrollAction();
            case 7:
                return new ClampedGesture();
            case 8:
                return new PooledGesture();
            case 9:
                return new ClickDismissListener();
            case 10:
                return new ActorRemovingAction();
            case 11:
                return new AlignedMoveAction();
            case 12:
                return new OpacityAction();
            case 13:
                return new RectTween();
            case 14:
                return new DelayedTrigger();
            case 15:
                return new IdleAdapter();
            case 16:
                return new EmptyScreen();
            case 17:
                return new PooledTask();
            case 18:
                return new PooledMoveAction();
            case 19:
                return new CompositeAction();
            case 20:
                return new AlwaysAcceptFilter();
            case 21:
                return new TimedTask();
            case 22:
                return new FloatAdapter();
            case 23:
                return new RepeatingTrigger();
            case 24:
                return new RotateAction();
            case 25:
                return new FloatTween();
            case 26:
                return new RunOnceAction();
            case 27:
                return new BoundsRect();
            case 28:
                return new Array2<>();
        }
    }
}
