/*
 * Declares one method that draws an arc into a batch with scaling and rotation.
 */
package unnamed;

public interface ArcDrawer extends Drawable {

    void drawArc(Batch2 batch, float x, float y, float radius,
                float angleStart, float angleEnd, float lineWidth,
                float scaleFactorX, float scaleFactorY, float rotation);
}
