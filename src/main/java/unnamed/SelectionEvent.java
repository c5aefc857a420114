package unnamed;

/**
 * Fired when something on the map is selected; target is the stage it happened on, which the map
 * view focuses before it scrolls to the selected cell.
 */
public class SelectionEvent extends Event {
}
