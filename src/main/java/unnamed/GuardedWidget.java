/*
 * Sprite that skips drawing while it has no region, so one built without a TextureRegion draws
 * nothing.
 */
package unnamed;

public class GuardedWidget extends SpriteBase {
    @Override
    public void draw(Batch2 batch) {
        if (region != null) {
           super.draw(batch);
        }
    }

    public GuardedWidget() {
    }

    public GuardedWidget(TextureRegion region) {
        super(region);
    }
}
