/*
 * Event callback for a SelectionScreen, chosen by kind. Kind 0 toggles select mode, kind 1 moves
 * the selection back one, and any other kind moves it forward one. The event is cast but never
 * read.
 */
package unnamed;

public final class ValueAdjuster implements Consumer2 {
    public final int kind;
    public final SelectionScreen target;

    public ValueAdjuster(SelectionScreen b, int kind) {
        this.kind = kind;
        this.target = b;
    }

    @Override
    public final void accept(Object evt) {
        switch (kind) {
            case 0: {
                Event evt0 = (Event) evt;
                SelectionScreen b = target;

                boolean val = !b.selecting;
                b.setSelectMode(val);
                break;
            }

            case 1: {
                Event event1 = (Event) evt;
                SelectionScreen b = target;


                // No bounds are checked here; at index 0 this passes -1 to updateSelection, which
                // decides what to do with it.
                b.updateSelection(b.selectedIndex - 1);
                break;
            }
            default: {
                Event event = (Event) evt;
                SelectionScreen b = target;

                // Likewise, the last index passes one past the end to updateSelection.
                b.updateSelection(b.selectedIndex + 1);
                break;
            }
        }
    }
}
