/*
 * Plain holder pairing a PaddedDrawable with a two-dimensional Brush grid.
 */
package unnamed;

public final class ResourceHolder3 {

    public PaddedDrawable info;
    public Brush[][] cells;

}
