/*
 * Connects a host screen and a TradePanel to the EventRouter3 service for locked chests. The
 * constructor registers the controller in the router's pending list and wires a dialog selection
 * handler, a title-bar interaction and an input filter; dispose removes that registration.
 * showLockedChestDialog opens the Dialog and fills the footer from item data, and updateItems
 * replaces the ListDialog's contents.
 */
package unnamed;

import java.util.List;

public final class LockedChestController implements Disposable {
    public final AbstractScreen host;
    public final TradePanel battleScreen;
    public final EventRouter3 chestComponent;

    public LockedChestController(AbstractScreen host, TradePanel battleScreen) {
        this.host = host;
        this.battleScreen = battleScreen;
        // Looked up before the rest of the setup, since both the pending registration and the
        // MessageHandler2 use it.
        this.chestComponent = (EventRouter3) host.getScreenManager().serviceLocator.get(EventRouter3.class);
        // The controller stays in this list until dispose is called.
        this.chestComponent.pending.add(this);
        ListDialog messageDialog = host.disposables.get(ListDialog.class);
        messageDialog.selectionListener = new MessageHandler2(this.chestComponent, 6);
        battleScreen.mainMenu.trailer.titleBar.postEvent(new InteractionHandler(this, messageDialog.scrollPane, 0));
        battleScreen.gameScreen.addListener(new InputFilter(this, 2));
    }

    @Override
    public final void dispose() {
        this.chestComponent.pending.remove(this);
    }

    public final void showLockedChestDialog(int id) {
        AbstractScreen context = this.host;
        Dialog views = context.disposables.get(Dialog.class);
        views.setMode(1);
        views.setMessage(ServerMessage.CHEST_LOCKED);
        EmptyMenuStage screen = this.battleScreen.emptyStage;
        MainMenuScreen menuWindow = this.battleScreen.mainMenu;
        views.show(screen);
        // A null definition falls back to the bare LOCKED_CHEST message and plays no sound.
        ChestDefinition def = context.getViewport().getItemData(id);
        if (def == null) {
            menuWindow.footerPanel.setMessage(ClientMessage.LOCKED_CHEST);
        } else {
            LogScreen label = menuWindow.footerPanel;
            Localizer localizer = context.getLocale();
            String chestName = def.name;
            // Uses the "%s - %s" pattern, with the LOCKED_CHEST message first and the chest's name
            // second.
            label.showMessage(localizer.format("%s - %s", ClientMessage.LOCKED_CHEST, chestName));
            SoundManager audio = context.getAudio();
            // Plays only when the chest definition was found.
            audio.playOneShot(25);
        }
    }

    public final void updateItems(List itemList) {
        ListDialog dialog = this.host.disposables.get(ListDialog.class);
        ItemListScreen listView = dialog.listView;
        // Hands the list straight to the list view, replacing what it showed before.
        listView.setItems(itemList);
    }

    // The name some callers use for updateItems.
    public final void showItems(List itemList) {
        this.updateItems(itemList);
    }

    // The name some callers use for showLockedChestDialog.
    public final void onUnlocked(int id) {
        this.showLockedChestDialog(id);
    }
}
