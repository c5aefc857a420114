/*
 * Builds an options panel whose menu bar switches between two pairs of dialog buttons:
 * registration and sleep, or subscribe and unsubscribe. Each button runs a MenuCommandHandler
 * wrapped in an ActionHandler5, and each handler gets its own code: 0 registration, 1 sleep, 2
 * back, 3 subscribe, 4 unsubscribe. The constructor creates the shared menu bar and the back and
 * cancel buttons once. Each build method refills the bar, picks which shared buttons go to
 * addActions, and replaces onExit. Every attach starts in the registration layout.
 */
package unnamed;

public final class AccountScreen2 extends OptionsPanel2 {
    public static final int DEFAULT_STATE;
    public final StyledButton backButton;
    public final StyledButton cancelButton;
    public final FlowLayout menuBar;
    public CallbackBridge panelState;
    /**
     * Replaced by each build method: a PreloadTask(1) in the registration layout and a
     * CallbackRunner in the subscription layout.
     */
    public Runnable onExit;

    public AccountScreen2(AbstractScreen context) {
        super(context);
        // Set here too, so onExit holds a task before the first attachTo.
        this.onExit = new PreloadTask(1);

        this.menuBar = GameUtils.createCompactTable();
        this.backButton = UiFactory.createWindowFromDefault(context, ButtonAction.BACK);

        MenuCommandHandler action = new MenuCommandHandler(this, 2);
        // The back button's listener (code 2) is attached once, here; buildSubscriptionButtons
        // only offers the button again.
        this.backButton.addListener(new ActionHandler5(1, action));

        // The cancel button gets this panel as its handler, not a MenuCommandHandler code.
        this.cancelButton = UiFactory.createWindowWithHandler(context, ButtonAction.CANCEL, this);

        this.setContent(this.menuBar);
    }

    @Override
    public final void attachTo(NodeGroup parent) {
        // Rebuilding before super.attachTo means each attach resets the bar to the registration
        // pair, even if the subscription pair was showing.
        this.buildRegistrationButtons();
        super.attachTo(parent);
    }

    @Override
    public final OptionsPanel2 setTitle(String text) {
        super.setTitle(text);
        return this;
    }

    public final void setTitleRaw(String text) {
        super.setTitle(text);
    }

    /**
     * Creates two buttons from DialogBuilder, each with its title, message, variant and one
     * handler action. Then swaps them into the menu bar.
     */
    public final void buildRegistrationButtons() {
        AbstractScreen parentScreen = this.owner;
        DialogBuilder registrationBuilder = DialogBuilder.obtain(parentScreen);
        registrationBuilder.setTitle(ClientMessage.BUTTON_TITLE_CITIZEN_REGISTRATION);
        registrationBuilder.setMessage(ClientMessage.BUTTON_MESSAGE_CITIZEN_REGISTRATION);
        registrationBuilder.setVariant(ActionType.GROUP);

        MenuCommandHandler registrationAction = new MenuCommandHandler(this, 0);
        ActionHandler5 registrationHandler = new ActionHandler5(1, registrationAction);
        registrationBuilder.actions.add(registrationHandler);
        HintWidget registrationButton = registrationBuilder.build();

        DialogBuilder sleepBuilder = DialogBuilder.obtain(parentScreen);
        sleepBuilder.setTitle(ClientMessage.BUTTON_TITLE_CITIZEN_SLEEP);
        sleepBuilder.setMessage(ClientMessage.BUTTON_MESSAGE_CITIZEN_SLEEP);
        sleepBuilder.setVariant(ActionType.SLEEP);
        MenuCommandHandler sleepAction = new MenuCommandHandler(this, 1);
        ActionHandler5 sleepHandler = new ActionHandler5(1, sleepAction);
        sleepBuilder.actions.add(sleepHandler);

        HintWidget sleepButton = sleepBuilder.build();

        NodeGroup menuBar = this.menuBar;

        // reset2 runs on the shared bar before the new pair is added, as in
        // buildSubscriptionButtons.
        menuBar.reset2();
        menuBar.addChild(registrationButton);
        menuBar.addChild(sleepButton);

        StyledButton cancelButton = this.cancelButton;

        // Only cancel is offered in this layout; the back button is left out.
        this.addActions(cancelButton);
        this.onExit = new PreloadTask(1);
    }

    public final void buildSubscriptionButtons() {
        AbstractScreen parentScreen = this.owner;
        DialogBuilder subscribeBuilder = DialogBuilder.obtain(parentScreen);
        subscribeBuilder.setTitle(ClientMessage.BUTTON_TITLE_CITIZEN_SUBSCRIBE);
        subscribeBuilder.setMessage(ClientMessage.BUTTON_TITLE_MESSAGE_CITIZEN_SUBSCRIBE);
        subscribeBuilder.setVariant(ActionType.SUBSCRIBE);
        MenuCommandHandler subscribeAction = new MenuCommandHandler(this, 3);
        ActionHandler5 subscribeHandler = new ActionHandler5(1, subscribeAction);
        subscribeBuilder.actions.add(subscribeHandler);

        HintWidget subscribeButton = subscribeBuilder.build();

        DialogBuilder unsubscribeBuilder = DialogBuilder.obtain(parentScreen);
        unsubscribeBuilder.setTitle(ClientMessage.BUTTON_TITLE_CITIZEN_UNSUBSCRIBE);
        unsubscribeBuilder.setMessage(ClientMessage.BUTTON_MESSAGE_CITIZEN_UNSUBSCRIBE);
        unsubscribeBuilder.setVariant(ActionType.UNSUBSCRIBE);
        MenuCommandHandler unsubscribeAction = new MenuCommandHandler(this, 4);
        ActionHandler5 unsubscribeHandler = new ActionHandler5(1, unsubscribeAction);
        unsubscribeBuilder.actions.add(unsubscribeHandler);

        HintWidget unsubscribeButton = unsubscribeBuilder.build();

        NodeGroup menuBar = this.menuBar;

        menuBar.reset2();
        menuBar.addChild(subscribeButton);
        menuBar.addChild(unsubscribeButton);

        StyledButton backButton = this.backButton;
        StyledButton cancelButton = this.cancelButton;

        // Both back and cancel are offered in the subscription layout.
        this.addActions(backButton, cancelButton);
        this.onExit = new CallbackRunner(this, 0);
    }

    static {
        DEFAULT_STATE = 0;
    }
}
