package unnamed;

/**
 * Fired by a widget when its value or state changes.
 */
public class z7 extends ChatEvent {
}
