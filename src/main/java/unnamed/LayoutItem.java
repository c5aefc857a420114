/*
 * Base for screen items that carry a grid position, sort by it and dispose themselves when
 * detached.
 */
package unnamed;

public abstract class LayoutItem extends BaseScreen implements Comparable, Disposable {

    public final Point2 position = new Point2();

    public LayoutItem() {
        super.touchMode = 1;
        super.active = false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public final void setParent(final NodeGroup parent) {
        // A null parent means removal and triggers dispose, whose body is empty here.
        this.parent = parent;
        if (parent == null) {
            this.dispose();
        }
    }

    @Override
    public final int compareTo(final Object o) {
        // Orders by y first, then x: an item at (5,1) sorts before one at (2,3). The argument must
        // be a LayoutItem.
        final int _y = Integer.compare(position.y, ((LayoutItem) o).position.y);
        if (_y != 0) {
            return _y;
        }
        return Integer.compare(position.x, ((LayoutItem) o).position.x);
    }

    public boolean setPosition(final int x, final int y) {
        final int _x = this.position.x;
        final int _y = this.position.y;
        // Returns false and skips stop when both coordinates already match; otherwise both are
        // updated and stop is called. moveTo discards this result.
        if (_x == x && _y == y) {
            return false;
        }
        this.position.x = x;
        this.position.y = y;
        this.stop();
        return true;
    }

    public final void moveTo(final PairPacket2 position) {
        this.setPosition(position.first, position.second);
    }
}
