package unnamed;

/**
 * The login screen: a page stack that starts on the home page (connect form and version), with
 * the account creation form and the account panel as further pages, a close button and a back
 * button that returns to the home page.
 */
public final class LoginScreen extends DraggableWidget implements Handler2 {
    public final LoginPanel loginPanel;
    public final LoginPanel homePage;
    public final TradeWindow accountForm;
    /** The account creation form, as the registration code names it. */
    public final TradeWindow tradeWindow;
    public final AccountScreen3 accountPanel;
    public final PageStack panel;
    public final StyledButton closeButton;
    public final StyledButton backButton;

    public LoginScreen(InfoDialog host) {
        super(host);
        this.allowDrag = false;
        this.loginPanel = new LoginPanel(host);
        this.homePage = this.loginPanel;
        this.accountForm = new TradeWindow(host, (Bundle) host.uiRoot.get(Bundle.class, "default"));
        this.tradeWindow = this.accountForm;
        this.accountPanel = new AccountScreen3(host, (SlotBinding) host.uiRoot.get(SlotBinding.class, "default"));
        this.panel = new PageStack();
        this.closeButton = UiFactory.createWindowFromDefault(host, ButtonAction.CANCEL);
        this.backButton = UiFactory.createWindowFromDefault(host, ButtonAction.BACK);
        this.backButton.visible = false;
        this.backButton.addListener(new ActionHandler5(1, this));
        this.panel.show(this.homePage);
        this.add(this.panel).expand();
        this.row();
        BaseScreen bar = new BaseScreen();
        bar.add(this.backButton);
        bar.add(this.closeButton);
        this.add(bar);
    }

    /** The back button: back to the home page, and the back button hides again. */
    @Override
    public final void accept(Object event) {
        this.panel.show(this.homePage);
        this.backButton.visible = false;
        this.refreshView();
    }

    /** Lays the screen out again and gives the focus back to the field that had it. */
    public final void refreshView() {
        this.invalidateLayout();
        this.refreshAttachments();
    }

    public final void dispose() {
        this.accountPanel.dispose();
        this.detach();
    }
}
