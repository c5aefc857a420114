/*
 * Computes a scaled size for FIT, STRETCH or NONE and leaves it in the shared scratch point, which
 * the next call overwrites.
 */
package unnamed;

public final class ViewportScaler {
    public static final FloatPoint scratch = new FloatPoint();
    public static final ViewportScaler FIT = new ViewportScaler(0);

    public static final ViewportScaler STRETCH = new ViewportScaler(1);

    public static final ViewportScaler NONE = new ViewportScaler(2);

    public final int mode;

    public ViewportScaler(int mode) {
        this.mode = mode;
    }

    public void scaleTo(float swidth, float sheight, float dwidth, float dheight) {
        switch (mode) {
            case 0:
                float scale;
                // FIT keeps the source aspect ratio inside the destination: 100x50 into 200x200
                // has 1 > 0.5, so scale 2 gives 200x100.
                if (dheight / dwidth > sheight / swidth) {
                    scale = dwidth / swidth;
                } else {
                    scale = dheight / sheight;
                }
                swidth *= scale;
                sheight *= scale;
                scratch.x = swidth;
                scratch.y = sheight;
                return;
            case 1:
                scratch.x = dwidth;
                scratch.y = dheight;
                return;
            // NONE and any mode besides 0 and 1 keep the source size.
            default:
                scratch.x = swidth;
                scratch.y = sheight;
                return;
        }
    }
}
