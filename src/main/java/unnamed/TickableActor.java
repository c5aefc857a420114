/*
 * Layout element with transforms off and touch mode 3 whose update stretches each child over its
 * full width and height, anchored at 0, 0.
 */
package unnamed;

public class TickableActor extends LayoutElement {

    public TickableActor() {
        transformEnabled = false;
        touchMode = 3;
    }

    @Override
    public final void update() {
        ListCursor it = children.iterator();
        while (it.hasNext())
            ((Actor) it.next()).setBounds(0.0F, 0.0F, width, height);
    }

}
