package unnamed;

/**
 * Paints itself into the given rectangle of the batch.
 */
public interface Drawable {
    void draw(Batch2 batch, float x, float y, float width, float height);
}
