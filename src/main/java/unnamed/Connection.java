package unnamed;

/**
 * Presenter for the guild menu of a TradePanel. It registers itself in the MessageHandlerRegistry's
 * handlers, which report guild replies and failed checks through it, and hangs a
 * GuildActionHandler on each action button of the screen's GuildScreen. Call dispose to
 * unregister.
 */
public final class Connection implements Disposable {
    public final AbstractScreen screen;
    /** The same screen as screen, under the names the guild handlers use. */
    public final AbstractScreen ui, context, app;
    public final TradePanel view;
    /** The same view as view, under the names the guild handlers use. */
    public final TradePanel widget, panel;
    public final MessageHandlerRegistry registry;
    /** The same registry as registry, under the names the request handlers and senders use. */
    public final MessageHandlerRegistry guildService, owner;

    /**
     * The GuildScreen must already be in the screen's disposables. Gate kinds go on as capture
     * listeners, so a failed check flags the event before the button's own tab listener sees it.
     */
    public Connection(AbstractScreen screen, TradePanel view) {
        this.screen = screen;
        this.ui = screen;
        this.context = screen;
        this.app = screen;
        this.view = view;
        this.widget = view;
        this.panel = view;
        this.registry = (MessageHandlerRegistry) screen.getScreenManager().serviceLocator.get(MessageHandlerRegistry.class);
        this.guildService = this.registry;
        this.owner = this.registry;
        this.registry.handlers.add(this);
        GuildScreen guild = screen.disposables.get(GuildScreen.class);
        guild.bankButton.addListener(new ActionHandler5(1, new GuildActionHandler(this, 0)));
        guild.bankLink.addListener(new ActionHandler5(1, new GuildActionHandler(this, 1)));
        // The lookup asks for the details page (kind 11's IntStringArg takes BlockRecord's action),
        // the member list for the members (kind 2's IntStringNotice, TaggedNameList's).
        guild.lookupButton.addListener(new ActionHandler5(1, new GuildActionHandler(this, 11)));
        guild.joinButton.addCaptureListener(new ActionHandler5(1, new GuildActionHandler(this, 3)));
        guild.joinLinkButton.addListener(new ActionHandler5(1, new GuildActionHandler(this, 4)));
        guild.leaveButton.addCaptureListener(new ActionHandler5(1, new GuildActionHandler(this, 5)));
        guild.leaveLinkButton.addListener(new ActionHandler5(1, new GuildActionHandler(this, 6)));
        guild.createButton.addCaptureListener(new ActionHandler5(1, new GuildActionHandler(this, 7)));
        guild.createLinkButton.addListener(new ActionHandler5(1, new GuildActionHandler(this, 8)));
        guild.manageButton.addListener(new ActionHandler5(1, new GuildActionHandler(this, 9)));
        guild.modifyDescriptionLink.addListener(new ActionHandler5(1, new GuildActionHandler(this, 10)));
        guild.memberListButton.addListener(new ActionHandler5(1, new GuildActionHandler(this, 2)));
        guild.rankingsButton.addListener(new ActionHandler5(1, new GuildActionHandler(this, 12)));
        guild.assignRanksButton.addCaptureListener(new ActionHandler5(1, new GuildActionHandler(this, 13)));
        guild.assignRanksLink.addListener(new ActionHandler5(1, new GuildActionHandler(this, 14)));
        guild.removeMemberButton.addCaptureListener(new ActionHandler5(1, new GuildActionHandler(this, 15)));
        guild.removeMemberLink.addListener(new ActionHandler5(1, new GuildActionHandler(this, 16)));
        guild.disbandButton.addCaptureListener(new ActionHandler5(1, new GuildActionHandler(this, 17)));
        guild.disbandLink.addListener(new ActionHandler5(1, new GuildActionHandler(this, 18)));
    }

    @Override
    public final void dispose() {
        this.registry.handlers.remove(this);
    }

    /** One-button message on this view's stage, as the reply handlers show theirs. */
    private void showMessage(ServerMessage message) {
        Dialog dialog = this.screen.disposables.get(Dialog.class);
        dialog.setMode(1);
        dialog.setMessage(message);
        dialog.show(this.view.stage);
    }

    /** A deposit below 1000, or a wallet holding less than that when the deposit opens. */
    public final void onAmountTooLow() {
        showMessage(ServerMessage.GUILD_DEPOSIT_DENIED);
    }

    // The name some callers use for onAmountTooLow.
    public final void showAmountTooLow() {
        onAmountTooLow();
    }

    /** The tag row was left empty. */
    public final void showEmptyInputError() {
        showMessage(ServerMessage.GUILD_TAG_EMPTY);
    }

    /** The wallet can't pay the 50000 a new guild costs. */
    public final void showInsufficientFundsError() {
        Dialog dialog = this.screen.disposables.get(Dialog.class);
        dialog.setInsufficientFunds();
        dialog.show(this.view.stage);
    }

    /** The 50000 for the confirmed guild could not be taken, so the creation is called off. */
    public final void cancel() {
        showInsufficientFundsError();
    }

    /** The player already belongs to a guild, so joining or creating one is refused. */
    public final void notifyChange() {
        showMessage(ServerMessage.GUILD_ALREADY_MEMBER);
    }

    /** The name of the member to remove was left empty. */
    public final void disconnect() {
        showMessage(ServerMessage.GUILD_REMOVE);
    }

    /** A looked-up tag that no guild can have. */
    public final void shutdown() {
        showMessage(ServerMessage.GUILD_NOT_FOUND);
    }

    /** Reply code 3: the guild asked for does not exist. */
    public final void close() {
        showMessage(ServerMessage.GUILD_NOT_FOUND);
    }

    /** Reply code 17: the deposit went into the guild bank. */
    public final void reload() {
        showMessage(ServerMessage.GUILD_DEPOSIT_ACCEPTED);
    }

    /** Replies naming a guild during its creation: the capitalized name with the request message. */
    public final void showGuild(String name) {
        Dialog dialog = this.screen.disposables.get(Dialog.class);
        ServerMessage message = ServerMessage.GUILD_CREATE_REQUEST;
        dialog.setMode(1);
        dialog.setTitle(message);
        dialog.setMessageFormat("%s %s", TextUtils.capitalize(name), message);
        dialog.show(this.view.stage);
    }
}
