/*
 * Keeps an integer value within a range and reports every change to the subclass through
 * onIndexChanged, together with the content of the pane. The constructor wraps node in a Layout,
 * adds it as a cell that grows horizontally, and then adds a window whose Event events are
 * forwarded to a ListenerOwner bound to this pane.
 */
package unnamed;

public abstract class ScrollablePane extends BaseScreen {

    public int minValue;
    public int maxValue;
    public int value;

    public final AbstractScreen context;
    public final Layout pane;

    public ScrollablePane(AbstractScreen context, Brush brush, PausableNode node) {
        this.context = context;
        this.pane = new Layout(node);

        Actor panel = UiFactory.createWindow(context, brush);
        ListenerOwner trigger = new ListenerOwner(16, this);
        // Kind 1 forwards the window's Event events to trigger.
        panel.addListener(new ActionHandler5(1, trigger));

        StyleParams pt = add(pane);
        pt.scaleModeX = 1;
        pt.growX();
        pt.padRight(1.0F);

        add(panel);
    }

    public final void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Clamps the current value into the new range, so 12 becomes 9 for a 0 to 9 range. The
        // subclass is notified even when the value does not change.
        value = MathUtils.clamp(value, minValue, maxValue);
        onIndexChanged(value, pane.content);
    }

    public final void wrapTo(int index) {
        // Counts the values in the range. Indices at or above minValue wrap into it: with min 1
        // and max 5 the range is 5, so index 7 gives (6 % 5) + 1 = 2.
        int range = (maxValue + 1) - minValue;
        value = ((index - minValue) % range) + minValue;
        onIndexChanged(value, pane.content);
    }

    public abstract void onIndexChanged(int index, Actor actor);
}
