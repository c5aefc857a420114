package unnamed;

/**
 * Tells each trade view of a trade message from another player. Kind 3 is a trade request: the
 * view's screen shows a message box naming the player who asks.
 */
public final class OptionHandler implements Handler2 {
    public final int playerId;
    public final int kind;
    public final String text;

    public OptionHandler(int playerId, int kind, String text) {
        this.playerId = playerId;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void accept(Object view) {
        switch (this.kind) {
            case 3: {
                TradeObserver observer = (TradeObserver) view;
                AbstractScreen screen = observer.screen;
                Dialog dialog = (Dialog) screen.disposables.get(Dialog.class);
                dialog.setButtonCount(1);
                dialog.setTitle(this.text);
                dialog.setMessage("%s %s", this.text, ClientMessage.TRADE_REQUESTED);
                dialog.showAt(observer.stage);
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
