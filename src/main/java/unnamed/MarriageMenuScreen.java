/*
 * Two-step options panel with a single content table that two builders clear and refill. The
 * registration step holds one item and only a cancel action. The request step holds registration
 * and divorce items with back and cancel actions. Each builder also resets pendingAction, so after
 * a build it matches that step.
 */
package unnamed;

/**
 * Menu for marriage registration and divorce.
 */
public final class MarriageMenuScreen extends OptionsPanel2 {

    public static final int INITIAL_FLAG = 0;
    /**
     * Starts as the same PreloadTask kind that the registration builder installs, so it already
     * matches that step before the first build.
     */
    public Runnable pendingAction = new PreloadTask(5);

    public final FlowLayout rootMenu = GameUtils.createCompactTable();
    public final StyledButton backButton;
    public final StyledButton cancelButton;
    public LifecycleListener presenter;
    /** The same screen as owner, under the name the menu builders use. */
    public final AbstractScreen game;

    public MarriageMenuScreen(final AbstractScreen game) {
        super(game);
        this.game = game;
        backButton = UiFactory.createWindowFromDefault(game, ButtonAction.BACK);
        // This screen uses MenuAction kinds 0 to 3: 1 for this back button, and 0, 2 and 3 for the
        // items the builders create.
        backButton.addListener(new ActionHandler5(1, new MenuAction(this, 1)));
        cancelButton = UiFactory.createWindowWithHandler(game, ButtonAction.CANCEL, this);
        presenter = new DefaultState2();
        setContent(rootMenu);
    }

    @Override
    public void attachTo(NodeGroup layout) {
        // Because the menu is rebuilt here, every attach starts at the registration step, whatever
        // step was showing before.
        buildRegistrationMenu();
        super.attachTo(layout);
    }

    /**
     * Returns this so that calls can be chained; updateTitle below sets the title the same way but
     * returns nothing.
     */
    @Override
    public OptionsPanel2 setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public void updateTitle(String title) {
        super.setTitle(title);
    }

    public void buildRegistrationMenu() {
        DialogBuilder menuDialog = DialogBuilder.obtain(game);
        final ClientMessage key = ClientMessage.BUTTON_TITLE_MARRIAGE_REGISTRATION;
        menuDialog.setTitle(key);
        menuDialog.setMessage(key);
        menuDialog.setVariant(ActionType.GROUP);
        menuDialog.actions.add(new ActionHandler5(1, new MenuAction(this, 0)));
        HintWidget menu = menuDialog.build();
        // Clearing first keeps repeated builds from stacking items in the table.
        rootMenu.clearChildren();
        rootMenu.addChild(menu);
        addActions(cancelButton);
        pendingAction = new PreloadTask(5);
    }

    public void buildRequestMenu() {
        DialogBuilder menuDialog = DialogBuilder.obtain(game);
        menuDialog.setTitle(ClientMessage.BUTTON_TITLE_MARRIAGE_REQUEST);
        menuDialog.setMessage(ClientMessage.BUTTON_MESSAGE_MARRIAGE_REQUEST);
        menuDialog.setVariant(ActionType.GROUP);
        menuDialog.actions.add(new ActionHandler5(1, new MenuAction(this, 2)));
        HintWidget registrationItem = menuDialog.build();

        menuDialog = DialogBuilder.obtain(game);
        menuDialog.setTitle(ClientMessage.BUTTON_TITLE_MARRIAGE_DIVORCE);
        menuDialog.setMessage(ClientMessage.BUTTON_MESSAGE_MARRIAGE_DIVORCE);
        menuDialog.setVariant(ActionType.GROUP);
        menuDialog.actions.add(new ActionHandler5(1, new MenuAction(this, 3)));
        HintWidget divorceItem = menuDialog.build();

        rootMenu.clearChildren();
        rootMenu.addChild(registrationItem);
        rootMenu.addChild(divorceItem);
        addActions(backButton, cancelButton);
        pendingAction = new RequestAction(this, 0);
    }
}
