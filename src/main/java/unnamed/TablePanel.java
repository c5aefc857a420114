package unnamed;

/**
 * A table that a touch hits itself, not only through its children as a plain table, and whose
 * click tells its change listeners (ActionHandler5 kind 1), as a button's does: a party marker.
 */
public class TablePanel extends BaseScreen {
    public TablePanel() {
        this.touchMode = 1;
        this.addListener(new ClickHandler() {
            @Override
            public void onClick(ChatEvent event, float x, float y) {
                // The change event comes from the pool and goes back after firing, as a button's.
                Event change = (Event) Actor.pool.obtain(UiEvent.class);
                TablePanel.this.fire(change);
                Actor.pool.free(change);
            }
        });
    }
}
