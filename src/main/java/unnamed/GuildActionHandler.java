/*
 * Runs one of eighteen numbered guild actions, picked by the kind fixed at construction, each time
 * an event arrives through accept, and shows a disband confirmation for any other kind. Some kinds
 * send a GuildInfoRequest built from the current match state. Some open an input or confirmation
 * dialog on the connection's left widget attachment and pass its result to a further handler. The
 * rest are guards that call setAllFlags on the event when a guild check on the registry fails.
 * Kind 1 also fans out to every connection held in the registry's handler store.
 */
package unnamed;

import j$.util.Objects;

public final class GuildActionHandler implements Consumer2 {
    /**
     * Selects the branch of accept: 0 to 17 each have their own case, and any other value,
     * negative included, opens the disband confirmation.
     */
    public final int kind;
    /**
     * Connection whose registry, context and widget the branches use; the same one serves every
     * kind.
     */
    public final Connection actionContext;

    public GuildActionHandler(Connection connection, int kind) {
        this.kind = kind;
        this.actionContext = connection;
    }

    @Override
    public void accept(Object event) {
        int kind = this.kind;
        // The event is cast to UiEvent on every call, so an event of another type throws
        // ClassCastException before any branch runs.
        Event actionEvent = (UiEvent)event;
        switch (kind) {
            case 0: {
                MessageHandlerRegistry registry = this.actionContext.registry;
                // Nothing is sent unless requireGuildMembership passes; the request carries the
                // match status as its id and the cached name.
                if (registry.requireGuildMembership()) {
                    int id = registry.app.match.status;
                    String name = registry.app.match.cache.name;
                    GuildInfoRequest request = new GuildInfoRequest();
                    request.id = id;
                    request.type = GuildInfoType.MEMBER_INFO;
                    request.name = name;
                    registry.app.sendPacket(request);
                }
                break;
            }
            case 1: {
                MessageHandlerRegistry registry = this.actionContext.registry;
                DataStore handlers = registry.handlers;
                if (registry.requireGuildMembership()) {
                    // The scheduler count for key 1 decides the branch: at 999 each connection
                    // gets onAmountTooLow, while at 1000 or more a deposit dialog opens with that
                    // count as its maximum.
                    int amount = registry.app.match.scheduler.getCount(1);
                    if (amount < 1000) {
                        ObjectMapIterator iterator = ((ListenerSet)handlers.store).iterator();

                        while(iterator.hasNext()) {
                            ((Connection)iterator.next()).onAmountTooLow();
                        }
                    } else {
                        ObjectMapIterator iterator = ((ListenerSet)handlers.store).iterator();

                        while(iterator.hasNext()) {
                            Connection connection = (Connection)iterator.next();
                            // Each connection gets its dialog from its own context preferences,
                            // set to DEPOSIT with 1 and capped at the count; its listener is a
                            // kind-13 GuildEventHandler on that connection's registry.
                            AmountDialog dialog = connection.context.preferences.get(AmountDialog.class);
                            dialog.showConfirmation(ItemPrompt.DEPOSIT, 1);
                            dialog.setMaxAmount(amount);
                            MessageHandlerRegistry connectionRegistry = connection.registry;
                            // requireNonNull makes a connection without a registry fail here, not
                            // later inside the listener.
                            Objects.requireNonNull(connectionRegistry);
                            dialog.listener = new GuildEventHandler(connectionRegistry, 13);
                            dialog.attachTo(connection.widget.leftAttachment);
                        }
                    }
                }
                break;
            }
            case 2: {
                Connection connection = this.actionContext;
                // Lookup prompt whose summary field takes at most 3 characters through a character
                // filter and whose selection goes to TextCommandHandler2 mode 1. Kind 11 builds
                // the same prompt and differs only in passing mode 2.
                ConfirmDialog3 prompt = new ConfirmDialog3(connection.context);
                prompt.showResult(ClientMessage.GUILD_LOOKUP_PROMPT);
                ZeroSpacingLayout summary = prompt.summary;
                summary.maxLength = 3;
                summary.charFilter = new ObjectFactory(26);
                ProtoDecoder2 decoder = new ProtoDecoder2(0);
                CaseAction action = new CaseAction(prompt, decoder, 9);
                summary.addListener(new ActionHandler5(1, action));
                MessageHandlerRegistry registry = connection.registry;
                Objects.requireNonNull(registry);
                prompt.selection = new TextCommandHandler2(registry, 1);
                prompt.attachTo(connection.widget.leftAttachment);
                break;
            }
            case 3:
                // Guard kinds 3 and 7 mark the event with setAllFlags when requireNoGuild fails.
                // Kind 5 does the same when requireGuildMembership fails, and kinds 13, 15 and 17
                // when requireGuildAccess fails.
                if (!this.actionContext.registry.requireNoGuild()) {
                    actionEvent.setAllFlags();
                }
                break;
            case 4: {
                Connection connection = this.actionContext;
                // Join dialog with two rows, tag and recruiter, given row values 3 and 12 and
                // submitted through GuildRequestHandler mode 2. Both its title and its body come
                // from the GUILD_JOIN server message.
                InputDialog dialog = new InputDialog(connection.context, 2);
                Localizer messages = dialog.owner.getLocalizer();
                ServerMessage message = ServerMessage.GUILD_JOIN;
                dialog.setFirstText(messages.getTitle(message));
                dialog.setSecondText(messages.getBody(message));
                InputDialog tagRow = dialog.setRowTextKey(0, ClientMessage.GUILD_TAG);
                tagRow.setRowColor(0, new ObjectFactory(26));
                tagRow.setRowSpacing(0, 3);
                ProtoDecoder2 decoder = new ProtoDecoder2(0);
                // Row 0's TextInputWidget gets the same ActionHandler5 and CaseAction pairing as
                // the lookup prompt, here with CaseAction kind 14.
                Actor tagField = (TextInputWidget)tagRow.rowValues.get(0);
                CaseAction action = new CaseAction(tagField, decoder, 14);
                tagField.addListener(new ActionHandler5(1, action));
                InputDialog recruiterRow = tagRow.setRowTextKey(1, ClientMessage.RECRUITER);
                recruiterRow.setRowColor(1, new ObjectFactory(26));
                recruiterRow.setRowSpacing(1, 12);
                recruiterRow.setListener(new GuildRequestHandler(connection, 2)).attachTo(connection.widget.leftAttachment);
                break;
            }
            case 5:
                if (!this.actionContext.registry.requireGuildMembership()) {
                    actionEvent.setAllFlags();
                }
                break;
            case 6: {
                Connection connection = this.actionContext;
                // Leave confirmation adds button 2 and runs PostTask mode 2 on confirm. The
                // disband default adds buttons 1 and 2 and uses PostTask mode 1.
                Dialog dialog = connection.context.preferences.get(Dialog.class);
                dialog.addButton(2);
                dialog.setMessage(ServerMessage.GUILD_LEAVE);
                dialog.onConfirm = new PostTask(connection, 2);
                dialog.attachTo(connection.widget.leftAttachment);
                break;
            }
            case 7:
                if (!this.actionContext.registry.requireNoGuild()) {
                    actionEvent.setAllFlags();
                }
                break;
            case 8: {
                Connection connection = this.actionContext;
                // Creation dialog with three rows: tag with spacing 12, name with 24 and its own
                // filter factory 29, and description with 240 and no filter. It is submitted
                // through GuildRequestHandler mode 4.
                InputDialog dialog = new InputDialog(connection.context, 3);
                ClientMessage title = ClientMessage.GUILD_CREATE;
                dialog.setFirstText(dialog.owner.getLocalizer().getText(title));
                InputDialog tagRow = dialog.setSecondTextKey(ClientMessage.GUILD_CREATE_PROMPT).setRowTextKey(0, ClientMessage.GUILD_TAG);
                tagRow.setRowColor(0, new ObjectFactory(26));
                tagRow.setRowSpacing(0, 12);
                ProtoDecoder2 decoder = new ProtoDecoder2(0);
                Actor tagField = (TextInputWidget)tagRow.rowValues.get(0);
                CaseAction action = new CaseAction(tagField, decoder, 14);
                tagField.addListener(new ActionHandler5(1, action));
                InputDialog nameRow = tagRow.setRowTextKey(1, ClientMessage.GUILD_NAME);
                nameRow.setRowColor(1, new ObjectFactory(29));
                nameRow.setRowSpacing(1, 24);
                InputDialog descriptionRow = nameRow.setRowTextKey(2, ClientMessage.DESCRIPTION);
                descriptionRow.setRowSpacing(2, 240);
                descriptionRow.setListener(new GuildRequestHandler(connection, 4)).attachTo(connection.widget.leftAttachment);
                break;
            }
            case 9: {
                MessageHandlerRegistry registry = this.actionContext.registry;
                // Kinds 9 and 12 follow kind 0 but check requireGuildAccess and ask for
                // ACCESS_INFO and ACCESS_DETAILS respectively.
                if (registry.requireGuildAccess()) {
                    int id = registry.app.match.status;
                    String name = registry.app.match.cache.name;
                    GuildInfoRequest request = new GuildInfoRequest();
                    request.id = id;
                    request.type = GuildInfoType.ACCESS_INFO;
                    request.name = name;
                    registry.app.sendPacket(request);
                }
                break;
            }
            case 10: {
                Connection connection = this.actionContext;
                // Description editor caps the summary at 240 characters, the same value as the
                // creation dialog's description row, and submits through GuildRequestHandler mode
                // 3.
                ConfirmDialog3 prompt = new ConfirmDialog3(connection.context);
                prompt.showResult(ClientMessage.DESCRIPTION);
                prompt.summary.maxLength = 240;
                prompt.selection = new GuildRequestHandler(connection, 3);
                prompt.attachTo(connection.widget.leftAttachment);
                break;
            }
            case 11: {
                Connection connection = this.actionContext;
                ConfirmDialog3 prompt = new ConfirmDialog3(connection.context);
                prompt.showResult(ClientMessage.GUILD_LOOKUP_PROMPT);
                ZeroSpacingLayout summary = prompt.summary;
                summary.maxLength = 3;
                summary.charFilter = new ObjectFactory(26);
                ProtoDecoder2 decoder = new ProtoDecoder2(0);
                CaseAction action = new CaseAction(prompt, decoder, 9);
                summary.addListener(new ActionHandler5(1, action));
                MessageHandlerRegistry registry = connection.registry;
                Objects.requireNonNull(registry);
                prompt.selection = new TextCommandHandler2(registry, 2);
                prompt.attachTo(connection.widget.leftAttachment);
                break;
            }
            case 12: {
                MessageHandlerRegistry registry = this.actionContext.registry;
                if (registry.requireGuildAccess()) {
                    int id = registry.app.match.status;
                    String name = registry.app.match.cache.name;
                    GuildInfoRequest request = new GuildInfoRequest();
                    request.id = id;
                    request.type = GuildInfoType.ACCESS_DETAILS;
                    request.name = name;
                    registry.app.sendPacket(request);
                }
                break;
            }
            case 13:
                if (!this.actionContext.registry.requireGuildAccess()) {
                    actionEvent.setAllFlags();
                }
                break;
            case 14: {
                Connection connection = this.actionContext;
                // Ranking dialog with a name row at spacing 12 and a rank row whose spacing is the
                // digit count of 16, that is 2, submitted through GuildRequestHandler mode 1.
                InputDialog dialog = new InputDialog(connection.context, 2);
                ClientMessage title = ClientMessage.RANKING;
                dialog.setFirstText(dialog.owner.getLocalizer().getText(title));
                InputDialog nameRow = dialog.setSecondTextKey(ClientMessage.GUILD_ASSIGN_RANKINGS_DESCRIPTION).setRowTextKey(0, ClientMessage.NAME);
                nameRow.setRowSpacing(0, 12);
                nameRow.setRowColor(0, new ObjectFactory(26));
                InputDialog rankRow = nameRow.setRowTextKey(1, ClientMessage.RANK);
                rankRow.setRowColor(1, new ObjectFactory(28));
                rankRow.setRowSpacing(1, String.valueOf(16).length());
                rankRow.setListener(new GuildRequestHandler(connection, 1)).attachTo(connection.widget.leftAttachment);
                break;
            }
            case 15:
                if (!this.actionContext.registry.requireGuildAccess()) {
                    actionEvent.setAllFlags();
                }
                break;
            case 16: {
                Connection connection = this.actionContext;
                ConfirmDialog3 prompt = new ConfirmDialog3(connection.context);
                // Member-removal prompt sets no length limit or filter and hands its selection to
                // TextCommandHandler2 mode 0.
                prompt.showResult(ClientMessage.GUILD_REMOVE_MEMBER_PROMPT);
                MessageHandlerRegistry registry = connection.registry;
                Objects.requireNonNull(registry);
                prompt.selection = new TextCommandHandler2(registry, 0);
                prompt.attachTo(connection.widget.leftAttachment);
                break;
            }
            case 17:
                if (!this.actionContext.registry.requireGuildAccess()) {
                    actionEvent.setAllFlags();
                }
                break;
            // Any kind outside 0 to 17 lands here.
            default: {
                Connection connection = this.actionContext;
                Dialog dialog = connection.context.preferences.get(Dialog.class);
                dialog.addButton(1);
                dialog.addButton(2);
                dialog.setMessage(ServerMessage.GUILD_DISBAND);
                dialog.onConfirm = new PostTask(connection, 1);
                dialog.attachTo(connection.widget.leftAttachment);
            }
        }

    }
}
