/*
 * Bundles arrays of tiles, float weights and named short entries.
 */
package unnamed;

public final class Batch3 {

  public TileData[] tiles;

  public float[] weights;

  public NamedShortData[] entries;

}
