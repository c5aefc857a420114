package unnamed;

public abstract class ScrollablePane extends hk0 {

    public int minValue;
    public int maxValue;
    public int current;

    public final AbstractScreen context;
    public final Layout pane;

    public ScrollablePane(AbstractScreen context, Brush brush, PausableNode node) {
        this.context = context;
        this.pane = new Layout(node);

        Actor panel = UiFactory.createWindow(context, brush);
        ListenerOwner trigger = new ListenerOwner(16, this);
        // Kind 1 forwards the window's Event events to trigger.
        panel.x(new ActionHandler5(1, trigger));

        q7 pt = t0(pane);
        pt.q = 1;
        pt.d();
        pt.n(1.0F);

        t0(panel);
    }

    public final void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Keeps current inside the new range and reports it even when it is unchanged.
        current = p00.b(current, minValue, maxValue);
        onIndexChanged(current, pane.content);
    }

    public final void wrapTo(int index) {
        int range = (maxValue + 1) - minValue;
        // With min 0 and max 4 the range is 5, so index 7 gives 2. Index should be at least
        // minValue, because % keeps the sign of its left operand.
        current = ((index - minValue) % range) + minValue;
        onIndexChanged(current, pane.content);
    }

    public abstract void onIndexChanged(int index, Actor actor);
}
