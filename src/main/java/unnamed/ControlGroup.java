package unnamed;

/**
 * A row of controls: the children stand side by side from the left, each at its own size, with
 * spacing between them; the group is as wide as the row and as high as its highest child.
 */
public class ControlGroup extends NodeGroup {
    public float spacing = 4.0F;

    @Override
    public void onChildrenChanged() {
        super.onChildrenChanged();
        this.arrange();
    }

    public void arrange() {
        ActorArray children = this.children;
        float x = 0.0F;
        float height = 0.0F;
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            if (child.height > height) height = child.height;
        }
        for (int i = 0; i < children.size; i++) {
            Actor child = children.get(i);
            if (i > 0) x += this.spacing;
            child.setPosition(x, (height - child.height) / 2.0F);
            x += child.width;
        }
        this.setSize(x, height);
    }
}
