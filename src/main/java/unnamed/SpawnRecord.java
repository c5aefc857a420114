/*
 * Data holder with public fields and no behaviour of its own.
 */
package unnamed;

public final class SpawnRecord
{
    public Atlas stats;
    public Color owner;
    public int count;
    public int width;
    public int height;
    public int capacity;
    public int depth;
    public float speed;
    public boolean active;
    public boolean visible;
}
