package unnamed;

/**
 * Home page of the login screen: the game version and server, the connect form, and the buttons
 * to leave the game, switch account, open the main menu or go back to the game.
 */
public final class LoginPanel extends BaseScreen {
    public final DialogWindow versionLabel;
    public final ConnectDialog loginForm;
    public final StyledButton exitGameButton;
    public final StyledButton switchAccountButton;
    public final StyledButton openMainMenuButton;
    public final StyledButton returnToGameButton;

    public LoginPanel(InfoDialog host) {
        this.versionLabel = new DialogWindow(null, host.uiRoot);
        this.loginForm = new ConnectDialog(host, (ViewModelPair) host.uiRoot.h(ViewModelPair.class, "default"));
        this.exitGameButton = UiFactory.createWindowFromDefault(host, ButtonAction.CANCEL);
        this.switchAccountButton = UiFactory.createWindowFromDefault(host, ButtonAction.BACK);
        this.openMainMenuButton = UiFactory.createWindowFromDefault(host, ButtonAction.NEXT);
        this.returnToGameButton = UiFactory.createWindowFromDefault(host, ButtonAction.OK);
        // The form on top, the four buttons in one row below it, the version at the bottom.
        StyleParams cell = this.add(this.loginForm);
        cell = this.row();
        BaseScreen buttons = new BaseScreen();
        buttons.add(this.exitGameButton);
        buttons.add(this.switchAccountButton);
        buttons.add(this.openMainMenuButton);
        buttons.add(this.returnToGameButton);
        this.add(buttons);
        this.row();
        this.add(this.versionLabel);
    }
}
