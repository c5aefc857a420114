package unnamed;

/**
 * Fired by a widget when its value or state changes, e.g. a button that is checked.
 */
public class Event extends SimpleNode {
}
