/*
 * Shows one numbered choice at a time in the screen's shared ConfirmDialog3 and stays registered
 * with the event registry until disposed. The constructor finds the registry through the screen
 * manager's service locator, adds itself to the registry cache, and puts a CallbackBridge on the
 * screen's AccountScreen2. dispose removes the menu from that cache again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChoiceMenu implements Disposable {
    public final AbstractScreen context;
    public final EventRegistry store;
    public final TradePanel choices;

    public ChoiceMenu(AbstractScreen a, TradePanel b) {
        this.context = a;
        this.choices = b;

        // The cast assumes an EventRegistry is registered in the service locator under its class.
        this.store = (EventRegistry) a.getScreenManager().serviceLocator.get(EventRegistry.class);

        // The registry holds this menu from here on, so dispose must be called to release it.
        this.store.cache.add(this);

        // An AccountScreen2 must already be among the screen's disposables, or setting panelState
        // fails.
        Object choiceMenu = a.disposables.get(AccountScreen2.class);
        AccountScreen2 as = (AccountScreen2) choiceMenu;

        as.panelState = new CallbackBridge(this);
    }

    @Override
    public final void dispose() {
        EventRegistry registry = store;

        DataStore listeners = registry.cache;
        listeners.remove(this);
    }

    public final void showOption(List items, ArrayList amounts, int index) {
        AbstractScreen context = this.context;
        ConfirmDialog3 choiceMenu = context.disposables.get(ConfirmDialog3.class);

        // index is zero-based but shown from 1: index 2 with item "Sword" gives "3. Sword". The
        // index must be valid for items, or get throws.
        Object[] args = { index + 1, items.get(index) };

        Localizer localizer = choiceMenu.owner.getLocalizer();

        String formatted = localizer.format("%s. %s", args);

        DialogWindow b = choiceMenu.input;
        b.setText(formatted);
        choiceMenu.selection = new ItemCollector(this, amounts, index, items);
        // The text and selection are set before the dialog is attached to the trade panel's stage.
        choiceMenu.attachTo(this.choices.emptyStage);
    }
}
