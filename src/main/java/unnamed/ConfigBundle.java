/*
 * Plain mutable holder of public fields, with no behaviour of its own.
 */
package unnamed;

public final class ConfigBundle {

    public DataStore primary;
    public PlayerRecord secondary;
    public Brush first;
    public Brush second;
    public Brush third;

    public Drawable resource;

}
