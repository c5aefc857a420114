package unnamed;

/**
 * Registers one EventDispatcher4 per party packet type, each with its own index 0 to 8. members
 * holds the presenters that receive party updates.
 */
public final class PartyEventHandler {
    public final GameContext eventBus;
    public final DataStore members;

    public PartyEventHandler(GameContext eventBus) {
        this.eventBus = eventBus;
        eventBus.registerHandler(ChatMessage.class, new EventDispatcher4(this, 0));
        eventBus.registerHandler(AlreadyInPartyReply.class, new EventDispatcher4(this, 1));
        eventBus.registerHandler(StatusList.class, new EventDispatcher4(this, 2));
        eventBus.registerHandler(PayloadRecord.class, new EventDispatcher4(this, 3));
        eventBus.registerHandler(IntegerNode.class, new EventDispatcher4(this, 4));
        eventBus.registerHandler(IntPayload2.class, new EventDispatcher4(this, 5));
        eventBus.registerHandler(EntryListPacket.class, new EventDispatcher4(this, 6));
        eventBus.registerHandler(IntPairPacket4.class, new EventDispatcher4(this, 7));
        eventBus.registerHandler(ListPacketField.class, new EventDispatcher4(this, 8));
        members = new DataStore(16);
    }

    /**
     * Returns false for a guid missing from the party and true for the local player (the world's
     * selected character). Any other member counts only when the local player's entry is marked leader.
     */
    public boolean isInParty(int guid) {
        GameContext eventBus = this.eventBus;
        if (!((OrderedObjectMap) eventBus.match.lookup.context).containsKey(guid)) {
            return false;
        }
        ServiceRegistry2 match = eventBus.match;
        if (guid == match.events.selectedId) {
            return true;
        } else {
            // a member other than the local player is only visible to the party leader
            StatusMessage self = (StatusMessage) ((OrderedObjectMap) match.lookup.context).get(match.events.selectedId);
            if (self != null && self.active) {
                return true;
            } else {
                return false;
            }
        }
    }

    // The name some callers use for broadcastInvite: FIRST asks to join the player's party,
    // SECOND invites the player.
    public void sendAction(IndexPair mode, int value) {
        broadcastInvite(mode, value);
    }

    /**
     * Does nothing for a player not in view. A player already in the lookup only gets the already-in-party notice on
     * each presenter. Otherwise an invite is sent at most once per 5000 cooldown.
     */
    public void broadcastInvite(IndexPair record, Integer playerId) {
        GameContext bus = eventBus;
        GuildData entry = bus.match.events.getEntry(playerId);
        if (entry == null)
            return;
        boolean inParty = ((OrderedObjectMap) bus.match.lookup.context).containsKey(playerId);
        DataStore views = members;
        if (inParty) {
            String name = entry.name;
            ObjectMapIterator it = ((ListenerSet) views.store).iterator();
            while (it.hasNext()) {
                ((PartyPresenter) it.next()).showNotice(name);
            }
        } else {
            if (((Cooldown) bus.match.pool.context).tryStart(5000)) {
                String name = entry.name;
                // Kind 1 logs a join request and kind 2 logs the name with the invited text. Any
                // other kind logs nothing, but the invite is still sent.
                int kind = MathUtil.decrementChecked(record.group);
                if (kind != 1) {
                    if (kind == 2) {
                        ObjectMapIterator it = ((ListenerSet) views.store).iterator();
                        while (it.hasNext()) {
                            PartyPresenter presenter = (PartyPresenter) it.next();
                            Localizer localizer = presenter.context.getLocalizer();
                            presenter.screen.mainMenu.footerPanel.showText(TextUtils.format("%s %s", TextUtil.escape(name), localizer.get(ClientMessage.IS_INVITED_TO_PARTY)));
                        }
                    }
                } else {
                    ObjectMapIterator it = ((ListenerSet) views.store).iterator();
                    while (it.hasNext()) {
                        PartyPresenter presenter = (PartyPresenter) it.next();
                        presenter.screen.mainMenu.footerPanel.showMessage(ClientMessage.REQUESTED_TO_JOIN_PARTY);
                    }
                }
                TypedIntMessage invite = new TypedIntMessage();
                invite.mode = record;
                invite.count = playerId;
                bus.send(invite);
            } else {
                // While the cooldown blocks, nothing is sent. Each presenter logs that the request
                // was already sent and posts an error notice.
                ObjectMapIterator it = ((ListenerSet) views.store).iterator();
                while (it.hasNext()) {
                    PartyPresenter presenter = (PartyPresenter) it.next();
                    TradePanel screen = presenter.screen;
                    var log = screen.mainMenu.footerPanel;
                    ClientMessage message = ClientMessage.PARTY_REQUEST_ALREADY_SENT;
                    log.showMessage(message);
                    MenuScreen2 notifications = screen.mainMenu.toolbar;
                    ServerLoginScreen notice = new ServerLoginScreen(presenter.context);
                    notice.setMode(ChatChannel2.ERROR);
                    notice.setSelectedItem(PlayerIconType.NOTE_DISCARD);
                    notice.setAddressFor(message);
                    notifications.post(ResourceScope.SYS, notice);
                }
            }
        }
    }
}
