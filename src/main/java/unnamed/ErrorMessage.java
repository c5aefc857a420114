package unnamed;

/**
 * One handler class for many small callbacks, chosen by kind; owner is the object that built it,
 * when one did, and arg what the call brings:
 * <ul>
 * <li>0: a touch on a slider is stopped there, so the dialog around it is not dragged.</li>
 * <li>1: the shop catalog was replaced; each ShopPresenter rebuilds its list.</li>
 * <li>2, 3, 4, 9: the handler a list or dialog starts with before a caller sets its own; it takes
 * no action.</li>
 * <li>7: the chat's "#engine"; each ChatListener's screen shows or hides its engine figures
 * (DebugOverlay: frames per second, sizes, heap), as the F9 key does (UiToggleHandler 0).</li>
 * <li>8: the trade is done and the items are exchanged; each TradeObserver closes the trade dialog
 * and says so.</li>
 * <li>13, 14, 20 to 23: each GameConnectionController's welcome screen shows the loading step:
 * 20 the map, 21 the items, 22 the NPCs, 23 the skills, 13 the classes and 14 the game.</li>
 * <li>15: the game is loaded; the welcome screen closes and the world is built.</li>
 * </ul>
 * Kinds 10, 11, 12 and 16 to 19 are registered as packet handlers for packet types of which no
 * concrete class exists, so they are never called.
 */
public final class ErrorMessage implements Handler2 {
    public final int kind;
    public final Object owner;

    public ErrorMessage(int kind) {
        this.kind = kind;
        this.owner = null;
    }

    public ErrorMessage(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.kind) {
            case 0:
                ((ChatEvent) arg).release();
                return;
            case 1:
                ((ShopPresenter) arg).refresh();
                return;
            case 2:
            case 3:
            case 4:
            case 9:
                return;
            case 7:
                ((ChatListener) arg).screen.debugOverlay.visible ^= true;
                return;
            case 8: {
                TradeObserver observer = (TradeObserver) arg;
                AbstractScreen screen = observer.screen;
                screen.disposables.get(ConfirmDialog4.class).hide();
                Dialog dialog = screen.disposables.get(Dialog.class);
                dialog.setButtonCount(1);
                dialog.setMessage(ServerMessage.TRADE_COMPLETE);
                dialog.showAt(observer.view.stage);
                return;
            }
            case 13:
                ((GameConnectionController) arg).shopWindows.setStatus(WelcomeStage.UPDATE_CLASSES);
                return;
            case 14:
                ((GameConnectionController) arg).shopWindows.setStatus(WelcomeStage.LOADING_GAME);
                return;
            case 15:
                ((GameConnectionController) arg).shopWindows.hide();
                ((GameConnectionController) arg).showWorld();
                return;
            case 20:
                ((GameConnectionController) arg).shopWindows.setStatus(WelcomeStage.UPDATE_MAP);
                return;
            case 21:
                ((GameConnectionController) arg).shopWindows.setStatus(WelcomeStage.UPDATE_ITEMS);
                return;
            case 22:
                ((GameConnectionController) arg).shopWindows.setStatus(WelcomeStage.UPDATE_NPCS);
                return;
            case 23:
                ((GameConnectionController) arg).shopWindows.setStatus(WelcomeStage.UPDATE_SKILLS);
                return;
            default:
                throw new IllegalStateException("ErrorMessage kind " + this.kind);
        }
    }
}
