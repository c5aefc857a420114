/*
 * Carries one pending request prompt, picked by kind, and can act as either a Runnable or a
 * Consumer2. As a Consumer2 it receives the object that owns the UI. Kind 0 takes a Connection and
 * builds a guild join request dialog. Kinds 1 and 2 take a PartyPresenter for party join and
 * invite prompts, and kind 3 takes a TradeObserver for a trade request. Any other kind takes a
 * ClientListener: it shows the name over the matching actor and binds a ServerLoginScreen to the
 * toolbar. As a Runnable only kind 0 is valid, and each confirm task holds targetId.
 */
package unnamed;

public final class RequestAction implements Consumer2, Runnable {

    public final int kind;
    public final int targetId;
    public final String name;

    /**
     * targetId comes first and kind second, unlike the field order. The other constructor passes 0
     * as targetId and null as name.
     */
    public RequestAction(int targetId, int kind, String name) {
        this.kind = kind;
        this.targetId = targetId;
        this.name = name;
    }

    /** The marriage menu this action runs for; null for the actions built with a target id. */
    public MarriageMenuScreen screen;

    /**
     * The pending action of the marriage request step. Kind 0 starts the request through the
     * screen's presenter, as the divorce item ends it.
     */
    public RequestAction(MarriageMenuScreen screen, int kind) {
        this(0, kind, null);
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // This dereferences screen, so it works only on instances built with the screen
                // constructor.
                this.screen.presenter.onCreate();
                return;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }

    @Override
    public final void accept(Object argument) {
        switch (this.kind) {
            case 0: {
                Connection connection = (Connection) argument;
                AbstractScreen screen = connection.screen;
                // The name of item 1, the gold, is read from the item data.
                String guildName = screen.getViewport().getItemData(1).name;
                LabeledItem dialog = screen.disposables.get(LabeledItem.class);
                dialog.setIconType(2);
                dialog.setMessage(ServerMessage.GUILD_JOIN_REQUEST);
                // The six %s slots are filled in order: the capitalised name, the request message,
                // the first info text, the looked-up item name, the second info text and the
                // closing question.
                dialog.setPrompt("%s %s %s %s. %s %s",
                        TextUtils.capitalize(this.name),
                        ServerMessage.GUILD_JOIN_REQUEST,
                        ClientMessage.GUILD_JOIN_REQUEST_PROMPT_INFO_1,
                        guildName,
                        ClientMessage.GUILD_JOIN_REQUEST_PROMPT_INFO_2,
                        ClientMessage.DO_YOU_ACCEPT);
                // The confirm task holds the connection, targetId and kind 0, and runs only if the
                // player confirms.
                dialog.onConfirm = new MessageSender(connection, this.targetId, 0);
                dialog.attachTo(connection.view.emptyStage);
                screen.getAudio().playOneShot(5);
                break;
            }
            case 1: {
                PartyPresenter presenter = (PartyPresenter) argument;
                Integer id = this.targetId;
                Dialog dialog = presenter.context.disposables.get(Dialog.class);
                dialog.setIconType(2);
                dialog.setMessage(ServerMessage.PARTY_JOIN_REQUEST);
                dialog.setPrompt("%s %s", TextUtils.capitalize(this.name), ServerMessage.PARTY_JOIN_REQUEST);
                // Kinds 1 and 2 differ only in the message and in the ValueSetterTask's last
                // argument: 1 for a join request and 0 for an invite.
                dialog.onConfirm = new ValueSetterTask(presenter, id, 1);
                dialog.attachTo(presenter.screen.emptyStage);
                break;
            }
            case 2: {
                PartyPresenter presenter = (PartyPresenter) argument;
                Integer id = this.targetId;
                Dialog dialog = presenter.context.disposables.get(Dialog.class);
                dialog.setIconType(2);
                dialog.setMessage(ServerMessage.PARTY_INVITE_REQUEST);
                dialog.setPrompt("%s %s", TextUtils.capitalize(this.name), ServerMessage.PARTY_INVITE_REQUEST);
                dialog.onConfirm = new ValueSetterTask(presenter, id, 0);
                dialog.attachTo(presenter.screen.emptyStage);
                break;
            }
            case 3: {
                TradeObserver observer = (TradeObserver) argument;
                int playerId = this.targetId;
                Dialog dialog = observer.screen.windows.get(Dialog.class);
                dialog.setIconType(2);
                dialog.setMessage(ServerMessage.TRADE_REQUEST);
                dialog.setPrompt("%s %s", TextUtils.capitalize(this.name), ServerMessage.TRADE_REQUEST);
                // The trade confirm task carries the player id with DeferredValue kind 2.
                dialog.onConfirm = new DeferredValue(observer, playerId, 2);
                dialog.attachTo(observer.stage);
                break;
            }
            default: {
                ClientListener listener = (ClientListener) argument;
                TradePanel panel = listener.screen;

                ActorBase entity = panel.gameScreen.game.findActor(this.targetId);
                // When no actor has targetId, the floating text is skipped but the screen below is
                // still opened.
                if (entity != null) {
                    entity.showText(PartyMode.DEFAULT, this.name);
                }

                GameContext context = listener.idLookup.host;
                // targetId also indexes match.events.entries. The entry's end field is the index
                // looked up in the roster's NPC data for the address text, and the cast assumes a
                // CompositeRecord.
                int playerIndex = ((CompositeRecord) context.match.events.entries.get(this.targetId)).end;
                String address = context.playerRoster.getNpcData(playerIndex).name;

                MenuScreen2 screen2 = panel.mainMenu.toolbar;
                ServerLoginScreen screen = new ServerLoginScreen(listener.game);
                screen.setSelectedItem(PlayerIconType.CHAT_BUBBLE);
                screen.setAddress(address);
                screen.setLoginName(this.name);
                screen2.bindEntry(ResourceScope.SCR, screen);
                break;
            }
        }
    }
}
