package unnamed;

/**
 * Describes the items of a list: a label, a number (the icon to draw) and a title line.
 */
public interface Decorator {
    String getLabel(Object item);

    int getValue(Object item);

    String formatTitle(Object item);
}
