package unnamed;

public final class DoorLockHandler implements Disposable {
    public final AbstractScreen game;
    public final MarkerTracker eventHub;
    public final TradePanel map;

    public DoorLockHandler(AbstractScreen game, TradePanel map) {
        this.game = game;
        this.map = map;
        this.eventHub = (MarkerTracker) game.getScreenManager().serviceLocator.get(MarkerTracker.class);
        // Registers itself with the tracker; dispose must run to remove it from the listeners.
        eventHub.listeners.add(this);
        // The world's taps reach the world view's listeners (ActorFilter), not the panel's.
        map.gameScreen.addListener(new ActionHandler5(0, this));
    }

    @Override
    public void dispose() {
        eventHub.listeners.remove(this);
    }

    public void showLockedMessage(int doorIndex) {
        AbstractScreen app = this.game;
        Dialog dialog = app.disposables.get(
                Dialog.class);
        dialog.setType(1);
        dialog.setMessageKey(ServerMessage.DOOR_LOCKED);
        TradePanel map = this.map;
        dialog.attachTo(map.emptyStage);
        // The status line reads "<LOCKED_DOOR text> - <door name>"; doorIndex must be a valid index into
        // the viewport.
        map.mainMenu.footerPanel.showMessage(TextUtils.format(
                "%s - %s",
                app.getLocale().getText(ClientMessage.LOCKED_DOOR),
                app.getViewport().getItemData(doorIndex).name));
        SoundManager audio = app.getAudio();
        audio.play(25);
    }
}
