package unnamed;

/**
 * Home page of the login screen: the game version and server, the connect form, and the buttons
 * to create an account, play, open the main menu or quit.
 */
public final class LoginPanel extends BaseScreen {
    public final DialogWindow versionLabel;
    public final ConnectDialog loginForm;
    public final StyledButton createAccountButton;
    public final StyledButton playButton;
    public final StyledButton openMainMenuButton;
    public final StyledButton quitButton;

    public LoginPanel(InfoDialog host) {
        this.versionLabel = new DialogWindow(null, host.uiRoot);
        this.loginForm = new ConnectDialog(host, (ViewModelPair) host.uiRoot.get(ViewModelPair.class, "default"));
        this.createAccountButton = UiFactory.createWindowFromDefault(host, ButtonAction.CANCEL);
        this.playButton = UiFactory.createWindowFromDefault(host, ButtonAction.BACK);
        this.openMainMenuButton = UiFactory.createWindowFromDefault(host, ButtonAction.NEXT);
        this.quitButton = UiFactory.createWindowFromDefault(host, ButtonAction.OK);
        // The form on top, the four buttons in one row below it, the version at the bottom.
        StyleParams cell = this.add(this.loginForm);
        cell = this.row();
        BaseScreen buttons = new BaseScreen();
        buttons.add(this.createAccountButton);
        buttons.add(this.playButton);
        buttons.add(this.openMainMenuButton);
        buttons.add(this.quitButton);
        this.add(buttons);
        this.row();
        this.add(this.versionLabel);
    }
}
