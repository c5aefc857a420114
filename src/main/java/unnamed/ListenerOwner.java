package unnamed;

/**
 * One callback per kind; owner is the object that built it and arg what the call brings:
 * <ul>
 * <li>0: an IntMessageEntry goes to every handler in the PacketHandlers' set.</li>
 * <li>3: with a marker store (DataStore) as owner, a newly added PartyPresenter is shown every
 * marker the store holds; with a RankingList as owner, the visible rows are filled again.</li>
 * <li>4: a newly added PartyListener of DataFiles hears onJoin for each enabled name and onInvite
 * for each disabled one, as if each had just been set.</li>
 * <li>6: the OK button of the selection screen sends the dialog reply of type 1 (no data) with the
 * current dialog values.</li>
 * <li>8: a SubPacket's records are added to the match's world session.</li>
 * <li>9: a click on a progress bar shows or hides its number box.</li>
 * <li>13: a newly added SlotListener is told the span of each of the 32 positions of the
 * SlotTable2.</li>
 * <li>14: a click on either side slot of the header clears the shown entry.</li>
 * <li>15: a click on the view clears the selected spell.</li>
 * <li>16: a click on the pane's window moves the ScrollablePane to the next value, wrapping.</li>
 * <li>18: escape takes the keyboard focus away from the text field.</li>
 * <li>19: owner is the size of the map being fetched; each registered panel's game view is turned
 * off until the map is there.</li>
 * <li>20: a WelcomeCodePacket goes to PlayerDataHandler.handleEvent.</li>
 * <li>21: escape hides the DraggableWidget.</li>
 * <li>22: owner is an ItemRecord2 that was just added; each ClientListener gets its row widget,
 * replacing any older one with the same id.</li>
 * <li>23: a click on the overlay gives the keyboard focus back to the game view.</li>
 * <li>24: the MAP button shows or hides the map view; a map without one (no walls flag) says so.</li>
 * </ul>
 */
public final class ListenerOwner implements Handler2 {
    public final int kind;
    public final Object owner;

    public ListenerOwner(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.kind) {
            case 3: {
                if (this.owner instanceof RankingList) {
                    RankingList.refreshRows((RankingList) this.owner);
                    return;
                }
                DataStore markers = (DataStore) this.owner;
                PartyPresenter presenter = (PartyPresenter) arg;
                OrderedObjectMap hints = (OrderedObjectMap) markers.context;
                Array2 keys = hints.orderedKeys;
                for (int i = 0; i < keys.size; i++) {
                    presenter.showMarker((StatusMessage) hints.get(keys.get(i)));
                }
                return;
            }
            case 0: {
                PacketHandlers handlers = (PacketHandlers) this.owner;
                IntMessageEntry entry = (IntMessageEntry) arg;
                ObjectMapIterator it = ((ListenerSet) handlers.handlers.store).iterator();
                while (it.hasNext()) {
                    ((Handler2) it.next()).accept(entry);
                }
                return;
            }
            case 4: {
                DataFiles files = (DataFiles) this.owner;
                PartyListener listener = (PartyListener) arg;
                ObjectMapIterator it = ((ListenerSet) files.enabledNames).iterator();
                while (it.hasNext()) {
                    listener.onJoin((String) it.next());
                }
                it = ((ListenerSet) files.disabledNames).iterator();
                while (it.hasNext()) {
                    listener.onInvite((String) it.next());
                }
                return;
            }
            case 6: {
                GameContext context = ((UiBinder) this.owner).eventBus.bus;
                ServiceRegistry2 registry = context.match;
                LayoutData layout = registry.model;
                ReplyPacket3 reply = new ReplyPacket3();
                reply.firstValue = registry.status;
                reply.secondValue = layout.padding;
                reply.thirdValue = layout.height;
                reply.fourthValue = layout.width;
                reply.replyType = Version.VERSION_2_1;
                context.sendPacket(reply);
                return;
            }
            case 8: {
                GameContext bus = ((EventBusBinder) this.owner).bus;
                bus.match.events.applyDelta(((SubPacket) arg).payload);
                return;
            }
            case 9: {
                Layout box = ((ProgressBarWidget) this.owner).bar;
                box.visible = !box.visible;
                return;
            }
            case 13: {
                SlotTable2 table = (SlotTable2) this.owner;
                SlotListener listener = (SlotListener) arg;
                for (int i = 0; i < 32; i++) {
                    listener.onSlotChanged((Span2) table.map.getOrDefault(table.keys[i], SlotTable2.EMPTY), i);
                }
                return;
            }
            case 14:
                ((HudPanel) this.owner).owner.showEntry(0, 0);
                return;
            case 15:
                ((SpellTargetNotifier) this.owner).events.setSelectedSlot(0);
                return;
            case 16: {
                ScrollablePane pane = (ScrollablePane) this.owner;
                pane.wrapTo(pane.value + 1);
                return;
            }
            case 18: {
                ZeroSpacingLayout field = (ZeroSpacingLayout) this.owner;
                Bounds stage = field.stage;
                if (stage != null) {
                    stage.setKeyboardFocus(null);
                }
                return;
            }
            case 19: {
                ListenerRegistration registration = (ListenerRegistration) arg;
                registration.owner.gameScreen.setEnabled(false);
                return;
            }
            case 20:
                PlayerDataHandler.handleEvent((PlayerDataHandler) this.owner, (WelcomeCodePacket) arg);
                return;
            case 21:
                ((DraggableWidget) this.owner).hide();
                return;
            case 22: {
                ItemRecord2 item = (ItemRecord2) this.owner;
                ClientListener client = (ClientListener) arg;
                GameScreen3 resources = client.screen.gameScreen.game;
                int rowId = item.firstValue;
                TradeRowWidget row = new TradeRowWidget(resources, item);
                Actor previous = (TradeRowWidget) resources.units.put(rowId, row);
                if (previous != null) {
                    previous.dispose();
                }
                resources.spellBuffer.add(row);
                return;
            }
            case 23: {
                GameScreen4 view = ((ClientListener) this.owner).screen.gameScreen;
                Bounds stage = view.stage;
                if (stage != null) {
                    stage.setKeyboardFocus(view);
                }
                return;
            }
            case 24: {
                ClientListener listener = (ClientListener) this.owner;
                MapRenderer map = listener.screen.gameScreen.game.mapRenderer;
                if (listener.game.getScreenManager().match.events.layout.hasWalls) {
                    map.visible = !map.visible;
                } else {
                    listener.screen.mainMenu.footerPanel.logInformation(ClientMessage.NO_MAP_AVAILABLE);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("ListenerOwner kind " + this.kind);
        }
    }
}
