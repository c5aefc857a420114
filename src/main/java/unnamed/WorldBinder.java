/*
 * Binds a TradePanel's trailer widgets to the ActionRouter taken from the screen manager's service
 * locator. The constructor registers itself as a tracker and hooks listeners and toggle events
 * onto both slots, the title bar and the game screen, and dispose() removes the tracker
 * registrations. dispatchEvent keeps one MapEntity per tile id in the title bar's entities map and
 * refreshes its label and cell, while onIndexChanged removes and detaches one. dropItems sends a
 * drop straight to the router or first asks for an amount.
 */
package unnamed;

public final class WorldBinder implements Callback2, Disposable {
    public final AbstractScreen host;
    public final TradePanel world;
    public final ActionRouter dispatcher;

    public WorldBinder(final AbstractScreen host, final TradePanel world) {
        this.host = host;
        this.world = world;
        dispatcher = (ActionRouter) host.getScreenManager().serviceLocator.get(ActionRouter.class);
        // Registers in both trackers and getTrackers(); dispose() removes from the same two, so
        // the calls must stay paired.
        dispatcher.trackers.add(this);
        dispatcher.getTrackers().add(this);
        world.gameScreen.addListener(new ActionHandler5(2, this));
        ShopPanel trailer = world.mainMenu.trailer;
        MapScreen titleBar = trailer.titleBar;
        titleBar.gridSpawner = new ChunkListener(dispatcher);
        titleBar.dataSource = new ChunkListener(dispatcher);
        titleBar.hud = new ActionDispatcher(7, this);
        // Each slot gets two ButtonHoverHandler variants, one wrapped by TextUtils.wrapConsumer
        // and one by CallbackWidget, numbered 0 to 3 across left and right.
        trailer.leftSlot.addListener(TextUtils.wrapConsumer(new ButtonHoverHandler(this, 0)));
        trailer = world.mainMenu.trailer;
        Actor slot = trailer.leftSlot;
        ButtonHoverHandler handler = new ButtonHoverHandler(this, 1);
        slot.addListener(new CallbackWidget(handler));
        trailer.rightSlot.addListener(TextUtils.wrapConsumer(new ButtonHoverHandler(this, 2)));
        slot = trailer.rightSlot;
        handler = new ButtonHoverHandler(this, 3);
        slot.addListener(new CallbackWidget(handler));
        trailer.titleBar.postEvent(new PanelToggleAction(this, trailer.leftSlot, 0));
        trailer.titleBar.postEvent(new PanelToggleAction(this, trailer.rightSlot, 1));
        trailer.titleBar.addListener(new UseItemHandler(this, 1));
        trailer.titleBar.postEvent(new PanelToggleAction(this, world.gameScreen, 2));
    }

    public static void dropItems(final WorldBinder binder, final TileEntry entry) {
        int count = entry.count;
        int tileId = entry.id;
        // A count of zero or less drops nothing, a single item goes straight to handleAction with
        // amount 1, and larger stacks open an AmountDialog capped at the count.
        if (count <= 0) {
            return;
        }
        if (count == 1) {
            binder.dispatcher.handleAction(tileId, 1);
            return;
        }
        AmountDialog dialog = binder.host.disposables.get(AmountDialog.class);
        dialog.showConfirmation(ItemPrompt.DROP, tileId);
        dialog.setMaxAmount(entry.count);
        dialog.listener = new ValueSetter(binder, entry, 1);
        dialog.attachTo(binder.world.emptyStage);
    }

    @Override
    public final void onIndexChanged(int index) {
        // index is used as the map key; when the removal yields null, nothing else happens.
        MapEntity entity = (MapEntity) this.world.mainMenu.trailer.titleBar.entities.remove(index);
        if (entity != null) {
            entity.remove();
            entity.update();
        }
    }

    @Override
    public final void dispose() {
        ActionRouter dispatcher = this.dispatcher;
        dispatcher.trackers.remove(this);
        dispatcher.getTrackers().remove(this);
    }

    @Override
    public final void dispatchEvent(TileEntry entry) {
        MapScreen titleBar = this.world.mainMenu.trailer.titleBar;
        int tileId = entry.id;
        IntObjectMap entities = titleBar.entities;
        MapEntity entity;
        // Entities are created once per tile id and cached, so later events reuse the same
        // MapEntity.
        if (!entities.containsKey(tileId)) {
            entity = new MapEntity(titleBar.world, tileId);
            entity.animator.panel = titleBar;
            entity.userObject = entry;
            entity.addListener(new ItemClickHandler(titleBar, tileId, entry));
            entities.put(tileId, entity);
        } else {
            entity = (MapEntity) entities.get(tileId);
        }

        // The entity is detached from any parent first, so it is only placed back when the entry
        // has a count.
        entity.remove();
        int entityTileId = entity.tileId;
        if (entityTileId == entry.id) {
            DataFiles data = entity.game.getViewport();
            ItemBadge view = (ItemBadge) entity.animator.entity;
            String label = GameUtils.formatItemLabel(data, entityTileId, entry.count);
            view.label.setText(label);
            view.refresh();
        }

        if (entry.hasCount()) {
            int index = entry.position;
            ((StyleParams) titleBar.cells.get(index)).attach(entity);
        }
    }
}
