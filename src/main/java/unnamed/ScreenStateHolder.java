package unnamed;

/**
 * The player list of a screen: the screen it shows on, its view, and the navigator that reaches
 * the current match.
 */
public final class ScreenStateHolder {
    public final AbstractScreen screen;
    public final Actor view;
    public final StoreNavigatorHolder navigator;

    public ScreenStateHolder(AbstractScreen screen, Actor view, StoreNavigatorHolder navigator) {
        this.screen = screen;
        this.view = view;
        this.navigator = navigator;
    }
}
