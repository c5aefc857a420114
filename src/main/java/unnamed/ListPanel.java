/*
 * Scrollable list of localized messages: setItems replaces the list wholesale, and when a slot's
 * index changes its label text is looked up from the locale.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListPanel extends ScrollablePane {
    public List items = Collections.EMPTY_LIST;

    @SuppressWarnings("unchecked")
    public ListPanel(AbstractScreen context) {
        super(context, ((ParamsHolder) context.uiRoot.get(ParamsHolder.class, "default")).params, WidgetFactory.createLabel(context, null));
        ((DialogWindow) this.pane.content).setWrap(false);
    }

    @Override
    public final void onIndexChanged(int idx, Actor pane) {
        DialogWindow window = (DialogWindow) pane;
        // An index outside the list leaves the label's previous text in place.
        if (idx >= 0 && idx < this.items.size())
            window.setText(this.context.getLocale().get((ClientMessage) this.items.get(idx)));
    }

    public final void setItems(ClientMessage... items) {
        this.items = Arrays.asList(items);
        // Two items give a range of 0 to 1; an empty call gives 0 to -1.
        setRange(0, items.length - 1);
    }
}
