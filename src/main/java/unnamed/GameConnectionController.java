/*
 * Drives the login and connection screens. The constructor resolves services from the screen
 * manager's service locator and builds the login-side windows. It then registers this object on
 * six listener lists, wires each login control to a dispatcher code and puts the login window on
 * the stage. onStart, onStop and the error methods mostly show the shared ConfirmDialog2 or clear
 * and focus form fields. showWorld builds the in-game windows and controllers around a new
 * TradePanel. dispose undoes the six registrations, so it pairs with one construction.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

public final class GameConnectionController implements Listener2, Disposable {
    /**
     * The screen that every window and dialog here is built on and shown through.
     */
    public final InfoDialog context;
    public final HandlerRegistry accountStore;
    public final ServiceRegistry sessionStore;
    public final AccountValidator playerStore;
    public final AccountLoginGate itemStore;
    public final GameEventRouter friendStore;
    public final PlayerDataHandler serverStore;
    public final LoginScreen loginWindows;
    public final ConfirmDialog2 notifications;
    public final ItemButton hud;
    public final SettingsScreen chatWindows;
    public final ColorDialog playerWindows;
    public final ConfirmDialog mainMenu;
    public final WelcomeScreen shopWindows;

    public GameConnectionController(InfoDialog inGameContext) {
        this.context = inGameContext;
        // Each service is fetched from the locator by its class key and cast to that class.
        this.accountStore = (HandlerRegistry) inGameContext.getScreenManager().serviceLocator.get(HandlerRegistry.class);
        this.sessionStore = (ServiceRegistry) inGameContext.getScreenManager().serviceLocator.get(ServiceRegistry.class);
        this.playerStore = (AccountValidator) inGameContext.getScreenManager().serviceLocator.get(AccountValidator.class);
        this.itemStore = (AccountLoginGate) inGameContext.getScreenManager().serviceLocator.get(AccountLoginGate.class);
        this.friendStore = (GameEventRouter) inGameContext.getScreenManager().serviceLocator.get(GameEventRouter.class);
        this.serverStore = inGameContext.getScreenManager().getDataHandler();
        this.loginWindows = new LoginScreen(inGameContext);
        this.notifications = new ConfirmDialog2(inGameContext);
        this.hud = new ItemButton(inGameContext);
        this.chatWindows = new SettingsScreen(inGameContext);
        this.playerWindows = new ColorDialog(inGameContext);
        this.mainMenu = new ConfirmDialog(inGameContext);
        this.shopWindows = new WelcomeScreen(inGameContext);
        // These six lists are the same ones dispose removes this object from, in the same order.
        this.accountStore.cache.add(this);
        this.sessionStore.cache.add(this);
        this.playerStore.errorListeners.add(this);
        this.itemStore.listeners.add(this);
        this.friendStore.cache.add(this);
        this.serverStore.cache.add(this);

        SharedPreferences prefs =
                this.accountStore.context.settings();
        IntTriple version;
        try {
            // A stored version string that throws NumberFormatException falls back to parsing the
            // built-in default instead of failing construction; other exceptions propagate.
            version = TextUtils.parseVersion(prefs.getString("game.version", "0.0.3"));
        } catch (NumberFormatException e) {
            version = TextUtils.parseVersion("0.0.3");
        }
        String host = prefs.getString("game.host", "game.server.example");
        // The stored port is forced into 1 to 65535: 70000 becomes 65535 and 0 becomes 1. Here it
        // is only used for the displayed text.
        int port = MathUtils.clamp(prefs.getInt("game.port", 8078), 1, 65535);
        // Joins the three version parts with dots, then host and port. For example, parts 0, 0, 3
        // with the defaults give 0.0.3 - game.server.example:8078.
        this.loginWindows.loginPanel.versionLabel.setText(TextUtils.format("%s.%s.%s - %s:%s",
                version.first, version.second, version.third, host, port));

        Actor closeButton = this.loginWindows.closeButton;
        // ActionDispatcher3 codes 0 to 11 are each given to one control below. Only
        // quitButton uses an EventDispatcher.
        closeButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 0)));

        Actor createAccountButton = this.loginWindows.loginPanel.createAccountButton;
        createAccountButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 8)));

        Actor playButton = this.loginWindows.loginPanel.playButton;
        playButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 9)));

        Actor openMainMenuButton = this.loginWindows.loginPanel.openMainMenuButton;
        openMainMenuButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 10)));

        Actor quitButton = this.loginWindows.loginPanel.quitButton;
        quitButton.addListener(new ActionHandler5(1, new EventDispatcher(21)));

        Actor loadSelectedCharacterButton = this.loginWindows.accountForm.createButton;
        loadSelectedCharacterButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 11)));

        Actor loadCharacterSelectionButton = this.loginWindows.accountForm.cancelButton;
        loadCharacterSelectionButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 1)));

        Actor confirmConnectionButton = this.loginWindows.loginPanel.loginForm.connectButton;
        confirmConnectionButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 2)));

        // The port field gets a text listener, ActionDispatcher code 10, rather than a click
        // listener like the buttons.
        this.loginWindows.loginPanel.loginForm.portField.textListener = new ActionDispatcher(10, this);

        Actor cancelConnectionButton = this.loginWindows.loginPanel.loginForm.cancelButton;
        cancelConnectionButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 3)));

        final AccountScreen3 accountPanel = this.loginWindows.accountPanel;
        accountPanel.createButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 4)));
        accountPanel.passwordButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 5)));

        this.playerWindows.okButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 6)));

        this.mainMenu.okButton.addListener(new ActionHandler5(1, new ActionDispatcher3(this, 7)));

        // The login window joins the stage only after every listener is attached.
        inGameContext.dispatcher.addActor(this.loginWindows);
    }

    @Override
    public final void dispose() {
        // Only the login and player windows are disposed; the removals below mirror the
        // constructor's six registrations.
        this.loginWindows.dispose();
        this.playerWindows.dispose();
        this.accountStore.cache.remove(this);
        this.sessionStore.cache.remove(this);
        this.playerStore.errorListeners.remove(this);
        this.itemStore.listeners.remove(this);
        this.friendStore.cache.remove(this);
        this.serverStore.cache.remove(this);
    }

    /**
     * The game is loaded (ErrorMessage 15): builds the world on this screen. The windows the
     * controllers look up go into the screen's disposables first, then the panel, then the
     * controllers, which join the screen's temporary resources as the login controller does; the
     * panel joins the stage last.
     */
    public final void showWorld() {
        InfoDialog screen = this.context;
        TaskRunner windows = screen.disposables;
        windows.put(BookPanel.class, new BookPanel(screen));
        windows.put(AccountScreen2.class, new AccountScreen2(screen));
        windows.put(AmountDialog.class, new AmountDialog(screen));
        windows.put(ConfirmDialog3.class, new ConfirmDialog3(screen));
        windows.put(ConfirmDialog4.class, new ConfirmDialog4(screen));
        windows.put(Dialog.class, new Dialog(screen));
        windows.put(EmptyScreen2.class, new EmptyScreen2(screen));
        windows.put(EquipmentWindow.class, new EquipmentWindow(screen));
        windows.put(FriendsListPanel.class, new FriendsListPanel(screen));
        windows.put(GameScreen.class, new GameScreen(screen));
        windows.put(GuildScreen.class, new GuildScreen(screen));
        windows.put(HairStyleScreen.class, new HairStyleScreen(screen));
        windows.put(HelpDialog.class, new HelpDialog(screen));
        windows.put(IgnoreListWindow.class, new IgnoreListWindow(screen));
        windows.put(LabeledItem.class, new LabeledItem(screen, null));
        windows.put(ListDialog.class, new ListDialog(screen));
        windows.put(MarriageMenuScreen.class, new MarriageMenuScreen(screen));
        windows.put(MenuScreen.class, new MenuScreen(screen));
        windows.put(OptionsPanel.class, new OptionsPanel(screen));
        windows.put(QuestPanel.class, new QuestPanel(screen));
        // The ProfileView key holds a GoldView, so lookups by ProfileView.class get that instance.
        windows.put(ProfileView.class, new GoldView(screen));
        windows.put(SelectionScreen.class, new SelectionScreen(screen));
        windows.put(SettingsDialog.class, new SettingsDialog(screen));
        windows.put(ShopScreen.class, new ShopScreen(screen));
        windows.put(BankPanel.class, new BankPanel(screen));
        windows.put(SkillMasterScreen.class, new SkillMasterScreen(screen));
        TradePanel panel = new TradePanel(screen);
        TaskRunner owned = screen.tempDisposables;
        owned.add(panel);
        owned.add(new AccountMissingFieldsHandler(screen, panel));
        owned.add(new ActionContext(screen, panel));
        owned.add(new ChatListener(screen, panel));
        owned.add(new ChoiceMenu(screen, panel));
        owned.add(new ClientListener(screen, panel));
        owned.add(new ComponentBinding(screen, panel));
        owned.add(new Connection(screen, panel));
        owned.add(new ConnectionLostHandler(screen, panel));
        owned.add(new DoorLockHandler(screen, panel));
        owned.add(new EquipmentListener(screen, panel));
        owned.add(new FriendsPanelController(screen, panel));
        owned.add(new HudController(screen, panel));
        owned.add(new JukeboxController(screen, panel));
        owned.add(new KillFeedNotifier(screen, panel));
        owned.add(new ListenerBinding(screen, panel));
        owned.add(new LockedChestController(screen, panel));
        owned.add(new LockerDialog(screen, panel));
        owned.add(new PartyListener2(screen, panel));
        owned.add(new PartyPresenter(screen, panel));
        owned.add(new ScreenBinding(screen, panel));
        owned.add(new SettingsController(screen, panel));
        owned.add(new SettingsOwner(screen, panel));
        owned.add(new ShopPresenter(screen, panel));
        // ShortcutController is constructed but not added to owned, so it is not held among the
        // screen's temporary resources.
        new ShortcutController(screen, panel);
        owned.add(new SkillTreeListener(screen, panel));
        owned.add(new SpellTargetNotifier(screen, panel));
        owned.add(new StatusBarListener(screen, panel));
        owned.add(new TradeObserver(screen, panel));
        owned.add(new UiBinder(screen, panel));
        owned.add(new WorldListenerBinding(screen, panel));
        owned.add(new WorldBinder(screen, panel));
        screen.dispatcher.addActor(panel);
    }

    @Override
    public final void onStart() {
        // Shows CONNECTION_NOT_FOUND in the shared notification dialog. Button mode 1 is set
        // before each message, as in every notification method here.
        ConfirmDialog2 notifications = this.notifications;
        notifications.setButtonMode(1);
        notifications.showInfo(ServerMessage.CONNECTION_NOT_FOUND);
        notifications.showAt(this.context.dispatcher);
    }

    @Override
    public final void onStop() {
        // Hides five windows, then reuses the notification dialog to show CONNECTION_LOST.
        this.hud.hide();
        this.playerWindows.hide();
        this.mainMenu.hide();
        this.shopWindows.hide();
        this.loginWindows.hide();
        ConfirmDialog2 notifications = this.notifications;
        notifications.setButtonMode(1);
        notifications.showInfo(ServerMessage.CONNECTION_LOST);
        notifications.showAt(this.context.dispatcher);
    }

    public final void showMissingFieldsError() {
        ConfirmDialog2 notifications = this.notifications;
        notifications.setButtonMode(1);
        notifications.showInfo(ServerMessage.ACCOUNT_MISSING_FIELDS);
        notifications.showAt(this.context.dispatcher);
    }

    // The name some callers use for showMissingFieldsError.
    public final void notifyInvalidInput() {
        this.showMissingFieldsError();
    }

    public final void showWrongUserError() {
        // Clears hostField and gives it keyboard focus before showing LOGIN_WRONG_USER on the same
        // stage.
        TextInputWidget input = this.loginWindows.loginPanel.loginForm.hostField;
        input.setText(null);
        Bounds stage = this.context.dispatcher;
        stage.setKeyboardFocus(input);
        ConfirmDialog2 notifications = this.notifications;
        notifications.setButtonMode(1);
        notifications.showInfo(ServerMessage.LOGIN_WRONG_USER);
        notifications.showAt(stage);
    }

    public final void showWrongPasswordError() {
        // Same steps as showWrongUserError, but on portField with LOGIN_WRONG_USER_PASSWORD.
        TextInputWidget input = this.loginWindows.loginPanel.loginForm.portField;
        input.setText(null);
        Bounds stage = this.context.dispatcher;
        stage.setKeyboardFocus(input);
        ConfirmDialog2 notifications = this.notifications;
        notifications.setButtonMode(1);
        notifications.showInfo(ServerMessage.LOGIN_WRONG_USER_PASSWORD);
        notifications.showAt(stage);
    }

    // The name some callers use for showWrongUserError (login reply 1).
    public final void handleLoginFailure() {
        showWrongUserError();
    }

    // The name some callers use for showWrongPasswordError (login reply 2).
    public final void handleLoginRejected() {
        showWrongPasswordError();
    }

    public final void refreshPlayerSlots() {
        AccountScreen3 panel = this.loginWindows.accountPanel;
        // The friend store's match session entries are cast to List; entry i fills slot i.
        List data = (List) this.friendStore.context.match.session.entries;
        Array2 slots = panel.buttons;
        // Every slot is reset, then the first data.size() slots get their entry and a DataStore
        // presenter pointing back at this controller. With 3 slots and 2 entries, slot 2 stays
        // reset with a DefaultState2. Entries beyond the slot count are ignored.
        for (int i = 0; i < slots.size; i++) {
            AccountScreen slot = (AccountScreen)slots.get(i);
            slot.bindState(null);
            slot.actionsView.setImage(null);
            slot.presenter = new DefaultState2();
            if (i < data.size()) {
                MessageInfoPacket item = (MessageInfoPacket) data.get(i);
                slot.bindState(item);
                DataStore mapper = new DataStore();
                mapper.store = this;
                mapper.context = item;
                slot.presenter = mapper;
            }
        }
    }

    // The name some callers use for refreshPlayerSlots.
    public final void refresh() {
        refreshPlayerSlots();
    }

    public final void resetPanels() {
        ConfirmDialog panel = this.mainMenu;
        TextInputWidget levelInput;
        TextInputWidget classInput;
        // When mainMenu has a stage, its row3 and row4 are cleared; otherwise the login account
        // form's level and class fields are. Focus goes to the cleared level field either way.
        if (panel.stage != null) {
            levelInput = panel.row3;
            classInput = panel.row4;
        } else {
            TradeWindow loginDialog = this.loginWindows.accountForm;
            levelInput = loginDialog.levelLabel;
            classInput = loginDialog.classLabel;
        }
        levelInput.setText(null);
        classInput.setText(null);
        Bounds stage = this.context.dispatcher;
        stage.setKeyboardFocus(levelInput);
    }

    public final void resetMainMenu() {
        ConfirmDialog panel = this.mainMenu;
        TextInputWidget nameInput;
        // Chooses row1 of mainMenu when it has a stage, else the account form's name field, then
        // clears and focuses it.
        if (panel.stage != null) {
            nameInput = panel.row1;
        } else {
            TradeWindow loginDialog = this.loginWindows.accountForm;
            nameInput = loginDialog.nameLabel;
        }
        nameInput.setText(null);
        Bounds stage = this.context.dispatcher;
        stage.setKeyboardFocus(nameInput);
    }
}
