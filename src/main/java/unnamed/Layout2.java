/*
 * Immutable layout settings: size, frame count, padding, margin and the set of render layers.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class Layout2 {
    public final int height;
    public final int width;
    public final int frameCount;
    public final int padding;
    public final int margin;
    public final HashSet flags;

    public Layout2(int width, int height, int depth, int padding, int margin, RenderLayer... layers) {
        this.width = width;
        // Copying into a set drops duplicate layers; passing no layers gives an empty set.
        this.flags = new HashSet<>(Arrays.asList(layers));
        this.height = height;
        this.frameCount = depth;
        this.padding = padding;
        this.margin = margin;
    }
}
