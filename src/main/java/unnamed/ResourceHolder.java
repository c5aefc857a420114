package unnamed;

/**
 * Field holder with no logic. Every field starts out null.
 */
public final class ResourceHolder {

    public ItemImage sprite;

    public Brush vision;

    public Bundle listeners;

    public Drawable[] neighbors;

    public Drawable origin;

}
