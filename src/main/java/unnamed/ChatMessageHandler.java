/*
 * Posts a chat or system notice chosen by the captured type code, using the captured string as the
 * player name or text. accept casts its argument to the class its branch expects, so a mismatched
 * object throws ClassCastException before anything is shown. Most branches build ServerLoginScreen
 * entries (channel, icon, text) and bind them to the main menu toolbar under a ResourceScope, and
 * some also post to the footer panel or play a sound. Both fields are final, so repeated calls
 * repeat the same notice.
 */
package unnamed;

public final class ChatMessageHandler implements Handler2 {
    /**
     * Selects the branch in accept: 0 to 5 each have a case, and any other value, negative
     * included, reaches the default.
     */
    public final int type;
    /**
     * Player name, capitalized before display in most branches; case 5 shows it unchanged and the
     * default also uses it raw as a toolbar map key.
     */
    public final String message;

    public ChatMessageHandler(int type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public final void accept(Object o) {
        // Enum values and scopes are read once here and shared by the branches below.
        int type = this.type;
        ResourceScope globalScope = ResourceScope.GLB;
        PlayerIconType warningIcon = PlayerIconType.WARNING;
        PlayerIconType discardIcon = PlayerIconType.NOTE_DISCARD;
        ResourceScope screenScope = ResourceScope.SCR;
        ResourceScope systemScope = ResourceScope.SYS;
        String message = this.message;
        switch (type) {
            case 0:
                {
                    // Arena win: the same text is bound three times, under SCR, GLB and SYS
                    // scopes, with the middle entry on the ANNOUNCE channel.
                    KillFeedNotifier notifier = (KillFeedNotifier) o;
                    AbstractScreen screen = notifier.context;
                    Localizer locale = screen.getLocale();
                    TradePanel panel = notifier.tradePanel;
                    MenuScreen2 toolbar = panel.mainMenu.toolbar;
                    ServerLoginScreen serverEntry = new ServerLoginScreen(screen);
                    ChatChannel2 serverChannel = ChatChannel2.SERVER;
                    serverEntry.setMode(serverChannel);
                    PlayerIconType trophyIcon = PlayerIconType.TROPHY;
                    serverEntry.setSelectedItem(trophyIcon);
                    ClientMessage exitHint = ClientMessage.BUTTON_OVER_EXIT_GAME;
                    serverEntry.useServerAddress();
                    // Text is the capitalized name, a space, then the localized ARENA_WON string.
                    String name = TextUtils.capitalize(message);
                    ClientMessage wonMessage = ClientMessage.ARENA_WON;
                    serverEntry.setLoginName(TextUtils.format("%s %s", name, locale.get(wonMessage)));
                    toolbar.bindEntry(screenScope, serverEntry);
                    // mainMenu is the object the first toolbar came from, so all three entries go
                    // to one toolbar and differ by scope and channel.
                    MainMenuScreen mainMenu = panel.mainMenu;
                    MenuScreen2 announceToolbar = mainMenu.toolbar;
                    ServerLoginScreen announceEntry = new ServerLoginScreen(screen);
                    announceEntry.setMode(ChatChannel2.ANNOUNCE);
                    announceEntry.setSelectedItem(trophyIcon);
                    announceEntry.useServerAddress();
                    announceEntry.setLoginName(TextUtils.format("%s %s", TextUtils.capitalize(message), locale.get(wonMessage)));
                    announceToolbar.bindEntry(globalScope, announceEntry);
                    MenuScreen2 systemToolbar = mainMenu.toolbar;
                    ServerLoginScreen systemEntry = new ServerLoginScreen(screen);
                    systemEntry.setMode(serverChannel);
                    systemEntry.setSelectedItem(trophyIcon);
                    systemEntry.useServerAddress();
                    systemEntry.setLoginName(TextUtils.format("%s %s", TextUtils.capitalize(message), locale.get(wonMessage)));
                    systemToolbar.bindEntry(systemScope, systemEntry);
                    SoundManager audio = screen.getAudio();
                    // Sound id 52 plays once, after all three entries are bound.
                    audio.playOneShot(52);
                    return;
                }
            case 1:
                {
                    // Party departure: one PARTY-channel entry under SYS scope, mirrored as info
                    // in the footer, then sound 16.
                    PartyPresenter presenter = (PartyPresenter) o;
                    AbstractScreen screen = presenter.context;
                    Localizer locale = screen.getLocale();
                    // Text is built once so the toolbar entry and the footer show the identical
                    // string.
                    String text = TextUtils.format("%s %s", TextUtils.capitalize(message), locale.get(ClientMessage.LEFT_THE_PARTY));
                    TradePanel panel = presenter.screen;
                    MenuScreen2 toolbar = panel.mainMenu.toolbar;
                    ServerLoginScreen entry = new ServerLoginScreen(screen);
                    entry.setMode(ChatChannel2.PARTY);
                    entry.setSelectedItem(PlayerIconType.PLAYER_GUILD);
                    entry.setLoginName(text);
                    toolbar.bindEntry(systemScope, entry);
                    panel.mainMenu.footerPanel.showInfo(text);
                    SoundManager audio = screen.getAudio();
                    audio.playOneShot(16);
                    return;
                }
            case 2:
                {
                    // Same layout as case 1 but on the ERROR channel with the discard icon, shown
                    // through showError, and with no sound.
                    PartyPresenter presenter = (PartyPresenter) o;
                    String name = TextUtils.capitalize(message);
                    AbstractScreen screen = presenter.context;
                    String text = TextUtils.format("%s %s", name, screen.getLocale().get(ClientMessage.IS_ALREADY_IN_ANOTHER_PARTY));
                    TradePanel panel = presenter.screen;
                    MenuScreen2 toolbar = panel.mainMenu.toolbar;
                    ServerLoginScreen entry = new ServerLoginScreen(screen);
                    entry.setMode(ChatChannel2.ERROR);
                    entry.setSelectedItem(discardIcon);
                    entry.setLoginName(text);
                    toolbar.bindEntry(systemScope, entry);
                    panel.mainMenu.footerPanel.showError(text);
                    return;
                }
            // The two-button priest prompt. Confirming runs DeferredAction kind 1 against this
            // same binding.
            case 3:
                {
                    ComponentBinding binding = (ComponentBinding) o;
                    // The dialog is looked up by class in the owner's registry and shown on the
                    // parent's stage only after onConfirm is set.
                    Dialog dialog = binding.owner.registry.get(Dialog.class);
                    dialog.setButtonCount(2);
                    dialog.setTopic(ClientMessage.PRIEST_DO_YOU);
                    // Arguments are the capitalized name and the PRIEST_DO_YOU key, joined by %s%s
                    // with no space between them.
                    dialog.setMessage("%s%s", TextUtils.capitalize(message), ClientMessage.PRIEST_DO_YOU);
                    dialog.onConfirm = new DeferredAction(binding, 1);
                    dialog.show(binding.parent.stage);
                    return;
                }
            case 4:
                {
                    // Mute notice: empties and hides the title bar's text input, switches it to
                    // MUTED, then queues StatusAction kind 1 to run after a delay of 300.
                    ChatListener listener = (ChatListener) o;
                    TradePanel panel = listener.panel;
                    PreviewScreen titleBar = panel.mainMenu.titleBar;
                    TextInputWidget textView = titleBar.textView;
                    textView.setText(null);
                    textView.hidden = true;
                    titleBar.showMode(ChatChannel4.MUTED);
                    // Clearing first removes earlier queued title bar actions before the delayed
                    // status change is added.
                    titleBar.clearActions();
                    titleBar.addAction(ActionFactory.delay(300.0F, ActionFactory.run(new StatusAction(1, titleBar))));
                    AbstractScreen screen = listener.screen;
                    Localizer locale = screen.getLocale();
                    MainMenuScreen mainMenu = panel.mainMenu;
                    MenuScreen2 toolbar = mainMenu.toolbar;
                    ServerLoginScreen entry = new ServerLoginScreen(screen);
                    entry.setMode(ChatChannel2.SERVER);
                    entry.setSelectedItem(warningIcon);
                    ClientMessage exitHint = ClientMessage.BUTTON_OVER_EXIT_GAME;
                    entry.useServerAddress();
                    // Word order is reversed here: the localized YOU_HAVE_BEEN_MUTED_BY text
                    // first, then the capitalized name.
                    entry.setLoginName(TextUtils.format("%s %s", locale.get(ClientMessage.YOU_HAVE_BEEN_MUTED_BY), TextUtils.capitalize(message)));
                    toolbar.bindEntry(screenScope, entry);
                    // The footer duration is the literal 5 formatted through %s, giving 5, a
                    // space, then the localized MINUTES_MUTED text.
                    mainMenu.footerPanel.showNotice(TextUtils.format("%s %s", 5, locale.get(ClientMessage.MINUTES_MUTED)));
                    return;
                }
            case 5:
                {
                    // Server broadcast: the raw message is bound three times as in case 0, with
                    // the warning icon and sound 5 instead of the trophy and 52.
                    ChatListener listener = (ChatListener) o;
                    TradePanel panel = listener.panel;
                    MenuScreen2 toolbar = panel.mainMenu.toolbar;
                    AbstractScreen screen = listener.screen;
                    ServerLoginScreen serverEntry = new ServerLoginScreen(screen);
                    ChatChannel2 serverChannel = ChatChannel2.SERVER;
                    serverEntry.setMode(serverChannel);
                    serverEntry.setSelectedItem(warningIcon);
                    ClientMessage exitHint = ClientMessage.BUTTON_OVER_EXIT_GAME;
                    serverEntry.useServerAddress();
                    serverEntry.setLoginName(message);
                    toolbar.bindEntry(screenScope, serverEntry);
                    MainMenuScreen mainMenu = panel.mainMenu;
                    MenuScreen2 announceToolbar = mainMenu.toolbar;
                    ServerLoginScreen announceEntry = new ServerLoginScreen(screen);
                    announceEntry.setMode(ChatChannel2.ANNOUNCE);
                    announceEntry.setSelectedItem(warningIcon);
                    announceEntry.useServerAddress();
                    announceEntry.setLoginName(message);
                    announceToolbar.bindEntry(globalScope, announceEntry);
                    MenuScreen2 systemToolbar = mainMenu.toolbar;
                    // Unlike the two entries above, this SYS entry is not given useServerAddress.
                    ServerLoginScreen systemEntry = new ServerLoginScreen(screen);
                    systemEntry.setMode(serverChannel);
                    systemEntry.setSelectedItem(warningIcon);
                    systemEntry.setLoginName(message);
                    systemToolbar.bindEntry(systemScope, systemEntry);
                    SoundManager audio = screen.getAudio();
                    audio.playOneShot(5);
                    return;
                }
            default:
                {
                    // Player not found: removes that player's toolbar button and icon when
                    // present, then posts an ERROR entry.
                    ChatListener listener = (ChatListener) o;
                    AbstractScreen screen = listener.screen;
                    TradePanel panel = listener.panel;
                    MenuScreen2 toolbar = panel.mainMenu.toolbar;
                    // reservedA and reservedB are looked up by the raw message; either may be
                    // absent, and each removal is skipped on null.
                    ButtonStyle button = (ButtonStyle) toolbar.reservedA.get(message);
                    if (button != null) {
                        LayerStack container = toolbar.layers;
                        // The group link and both layer-stack lists are cleared before
                        // button.remove() runs.
                        button.group = null;
                        container.items.removeValue(button, true);
                        container.pending.removeValue(button, true);
                        button.remove();
                    }
                    IconWidget icon = (IconWidget) toolbar.reservedB.get(message);
                    if (icon != null) {
                        icon.remove();
                    }
                    Localizer locale = screen.getLocale();
                    MenuScreen2 errorToolbar = panel.mainMenu.toolbar;
                    ServerLoginScreen entry = new ServerLoginScreen(screen);
                    entry.setMode(ChatChannel2.ERROR);
                    entry.setSelectedItem(discardIcon);
                    // Text is the capitalized name, a space, then the localized COULD_NOT_BE_FOUND
                    // string.
                    entry.setLoginName(TextUtils.format("%s %s", TextUtils.capitalize(message), locale.get(ClientMessage.COULD_NOT_BE_FOUND)));
                    errorToolbar.bindEntry(systemScope, entry);
                    return;
                }
        }
    }
}
