/*
 * Holds sprites and lazily caches the ones whose last position overlaps a view rectangle. add
 * appends a sprite and marks the cache dirty; iterator rebuilds the visible list only while dirty,
 * then clears the flag. Changing the view fields or moving a sprite does not set dirty, so the
 * cached list stays as it was until the next add.
 */
package unnamed;

import java.util.Iterator;

public final class CollisionIndex implements Iterable<SpriteBase> {
    public final Array2 items = new Array2();
    public final Array2 visible = new Array2();
    public boolean dirty;
    public float viewX;
    public float viewY;
    public float width;
    public float height;

    public final void add(final SpriteBase entry) {
        this.items.add(entry);
        this.dirty = true;
    }

    @Override
    public final Iterator iterator() {
        if(this.dirty) {
            this.visible.clear();
            final float left = this.viewX;
            final float top = this.viewY;
            final float right = this.width + left;
            final float bottom = this.height + top;
            final ListCursor cursor = this.items.iterator();

            while(cursor.hasNext()) {
                final SpriteBase entry = (SpriteBase) cursor.next();
                float entryLeft = entry.lastX;
                float entryTop = entry.lastY;
                float entryRight = entryLeft + entry.width;
                float entryBottom = entryTop + entry.height;

                // A strict overlap test, so sprites that only touch an edge are left out: with
                // viewX 0 and width 10, a sprite whose lastX is 10 is not visible.
                if(entryLeft < right && entryRight > left && entryTop < bottom && entryBottom > top) {
                    this.visible.add(entry);
                }
            }

            this.visible.compact();
            this.dirty = false;
        }

        return this.visible.iterator();
    }
}
