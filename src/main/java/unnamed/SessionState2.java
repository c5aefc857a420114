/*
 * Plain holder of a host asset, a canvas, an enabled flag, pixel size, offsets and z index, with
 * no behaviour.
 */
package unnamed;

public final class SessionState2 {

    public AssetFile host;
    public Canvas model;
    public boolean enabled;
    public int widthPx;
    public int heightPx;
    public int offsetX;
    public int offsetY;
    public int zIndex;
}
