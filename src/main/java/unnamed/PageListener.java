package unnamed;

/**
 * The first screen's back key (Android's back, key code 4, which the launcher keeps for the
 * game). The login windows are a stack of pages; while they are open on another page than the
 * home page, back returns to the home page, as their back button does. Otherwise the key is left
 * to the other listeners. It listens on the screen's stage from construction until dispose.
 */
public final class PageListener extends ShapeListener implements Disposable {
    public final InfoDialog screen;

    public PageListener(InfoDialog screen) {
        super(0);
        this.screen = screen;
        screen.dispatcher.root.addListener(this);
    }

    @Override
    public final boolean keyDown(ChatEvent event, int keyCode) {
        if (keyCode != 4) {
            return false;
        }
        // The controller is made after this listener, in the same show.
        GameConnectionController controller = this.screen.connectionController;
        if (controller == null) {
            return false;
        }
        LoginScreen login = controller.loginWindows;
        if (login.stage == null || login.panel.currentPage == login.homePage) {
            return false;
        }
        login.accept(event);
        return true;
    }

    @Override
    public final void dispose() {
        this.screen.dispatcher.root.removeListener(this);
    }
}
