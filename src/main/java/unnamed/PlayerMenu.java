package unnamed;

/**
 * The context menu of a player: the game view it opens on, its actions and its screen.
 */
public final class PlayerMenu {
    public final TradePanel view;
    public final MenuActions actions;
    public final AbstractScreen screen;

    public PlayerMenu(TradePanel view, MenuActions actions, AbstractScreen screen) {
        this.view = view;
        this.actions = actions;
        this.screen = screen;
    }
}
