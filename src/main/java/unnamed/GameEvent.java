package unnamed;

/**
 * The game screen's presenter: the panel whose view holds the game screen.
 */
public final class GameEvent {
    public final TradePanel screen;

    public GameEvent(TradePanel screen) {
        this.screen = screen;
    }
}
