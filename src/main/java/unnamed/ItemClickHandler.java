/*
 * Listens on an item widget in one of two modes, fixed by the constructor. In mode 0 (an
 * InfoDialog with an AccountScreen), a key press equal to index plays a one-shot sound and
 * activates the screen's presenter. In mode 1 (a MapScreen with a TileEntry), a drag logs a
 * formatted item label to the main menu footer. A drag does nothing in mode 0, and in mode 1 key
 * presses go to ShapeListener.keyDown.
 */
package unnamed;

public final class ItemClickHandler extends ShapeListener {
    public final int mode3;
    public final int index;
    public final Object source;
    public final BaseScreen target;

    /**
     * Mode 0 pairing: the casts in keyDown rely on source being the dialog and target the account
     * screen.
     */
    public ItemClickHandler(int index, InfoDialog dialog, AccountScreen screen) {
        super(0);
        this.mode3 = 0;
        this.index = index;
        this.source = dialog;
        this.target = screen;
    }

    @Override
    public void touchDragged(ChatEvent event, float x, float y, int pointer, Actor context) {
        switch (this.mode3) {
            case 1 -> {
                // Posts only when the item (the listener's actor) sits in the map screen this
                // handler was built with.
                if (event.secondary.parent == this.target) {
                    ActionDispatcher ui = ((MapScreen) this.target).hud;
                    WorldBinder widget = (WorldBinder) ui.target;

                    // The tile entry's count is formatted into the label together with index.
                    int player = ((TileEntry) this.source).count;
                    String sb = GameUtils.formatItemLabel(widget.host.getViewport(), this.index, player);
                    widget.world.mainMenu.footerPanel.logLabeled(ClientMessage.ITEM, sb);
                }
            }
            default -> {
            }
        }
    }

    @Override
    public boolean keyDown(ChatEvent event, int keycode) {
        switch (this.mode3) {
            case 0 -> {
                // Any other key, like a matching one, ends with a return of false.
                if (keycode == this.index) {
                    SoundManager audio = ((InfoDialog) this.source).getAudio();
                    audio.playOneShot(2);

                    ((AccountScreen) this.target).presenter.activate();
                }
            }
            default -> {
                return super.keyDown(event, keycode);
            }
        }

        return false;
    }

    /**
     * Mode 1 pairing: the casts in touchDragged need target to be a MapScreen and source a
     * TileEntry.
     */
    public ItemClickHandler(MapScreen screen, int index, TileEntry entry) {
        super(0);
        this.mode3 = 1;
        this.target = screen;
        this.index = index;
        this.source = entry;
    }
}
