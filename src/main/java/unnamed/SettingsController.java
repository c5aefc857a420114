/*
 * Connects the equipment window to the EquipmentModel. The constructor registers with the model's
 * listeners and dispose removes it. It wires the portrait, the window's slot handlers and the map
 * stage's listeners. applyProfile copies the match buffer's three parts into the window.
 */
package unnamed;

public final class SettingsController implements Disposable {

    public final AbstractScreen screen;
    public final TradePanel game;
    public final EquipmentModel settingsState;

    public SettingsController(AbstractScreen context2, TradePanel gameScreen) {
        this.screen = context2;
        this.game = gameScreen;
        this.settingsState = (EquipmentModel) context2.getScreenManager().serviceLocator.get(EquipmentModel.class);
        this.settingsState.listeners.add(this);

        gameScreen.mainMenu.trailer.portrait.addListener(
            new ActionHandler5(1, new ActionTimer(2, this))
        );

        var windows = context2.disposables;

        // The update handler goes through this controller. Add and remove each get their own
        // SlotChangeHandler built on the model.
        windows.get(EquipmentWindow.class).slotUpdateHandler = new ActionDispatcher(11, this);
        windows.get(EquipmentWindow.class).slotAddHandler = new SlotChangeHandler(settingsState);
        windows.get(EquipmentWindow.class).slotRemoveHandler = new SlotChangeHandler(settingsState);

        var menu = gameScreen.mainMenu;
        MapScreen mapStage = menu.trailer.titleBar;
        var equipmentUi = windows.get(EquipmentWindow.class);

        equipmentUi.slotMap.children.add(new InteractionHandler(this, mapStage, 3));

        // Each EquipmentSlot has its layout cell from the window, and an ItemTouchListener tying
        // the two is posted to the map stage.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            var cell = (Layout) (windows.get(EquipmentWindow.class)).slotViews.get(slot);
            mapStage.postEvent(new ItemTouchListener(this, cell, slot));
        }

        mapStage.addListener(new UseItemHandler(this, 2));
        gameScreen.gameScreen.addListener(new EventRouter2(this, 1));
    }

    @Override
    public final void dispose() {
        this.settingsState.listeners.remove(this);
    }

    /**
     * Sends the buffer's second part to the item list, then its third part to the item slots, then
     * its first part to the loadout, each through a cast. A part of another type fails its cast.
     */
    public final void applyProfile() {
        Localizer data = settingsState.context.match.buffer;
        var windows = screen.disposables;
        windows.get(EquipmentWindow.class).setItemList((ControlFooter) data.second);
        windows.get(EquipmentWindow.class).setItemSlots((ProfileData) data.third);
        windows.get(EquipmentWindow.class).setLoadout((EquipmentSet) data.first);
    }
}
