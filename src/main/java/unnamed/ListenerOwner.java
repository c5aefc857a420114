package unnamed;

/**
 * One callback per kind; owner is the object that built it and arg what the call brings:
 * <ul>
 * <li>3: with a marker store (DataStore) as owner, a newly added PartyPresenter is shown every
 * marker the store holds; with a RankingList as owner, the visible rows are filled again.</li>
 * <li>8: a SubPacket's records are added to the match's world session.</li>
 * <li>13: a newly added SlotListener is told the span of each of the 32 positions of the
 * SlotTable2.</li>
 * <li>16: a click on the pane's window moves the ScrollablePane to the next value, wrapping.</li>
 * <li>20: a WelcomeCodePacket goes to PlayerDataHandler.handleEvent.</li>
 * <li>21: escape hides the DraggableWidget.</li>
 * <li>22: owner is an ItemRecord2 that was just added; each ClientListener gets its row widget,
 * replacing any older one with the same id.</li>
 * </ul>
 * The other kinds that the files build (0, 4, 6, 9, 14, 15, 18, 19, 23) have no action worked out
 * yet and throw IllegalStateException.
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
            case 8: {
                GameContext bus = ((EventBusBinder) this.owner).bus;
                bus.match.events.applyDelta(((SubPacket) arg).payload);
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
            case 16: {
                ScrollablePane pane = (ScrollablePane) this.owner;
                pane.wrapTo(pane.current + 1);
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
                GameScreen3 resources = client.screen.holder.game;
                int rowId = item.firstValue;
                TradeRowWidget row = new TradeRowWidget(resources, item);
                Actor previous = (TradeRowWidget) resources.units.put(rowId, row);
                if (previous != null) {
                    previous.dispose();
                }
                resources.spellBuffer.add(row);
                return;
            }
            default:
                throw new IllegalStateException("ListenerOwner kind " + this.kind + " has no action worked out");
        }
    }
}
