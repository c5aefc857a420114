/*
 * Handles four kinds of locker events, chosen by the kind fixed at construction. Kinds 0, 1 and 2
 * take a packet and write its item list into the match's bucketB. Kinds 1 and 2 also add a
 * TileEntry to the scheduler and update the cache. These three kinds then push the list to every
 * LockerDialog in the session's view store. Any other kind treats the event as a slot id and
 * checks the stored header, the item list, grid space and carried weight. It sends a
 * TakeItemRequest only when all of these pass; otherwise each LockerDialog shows a warning. A take
 * request needs the header that kind 0 stores, and while none is set it does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ActionHandler9 implements Handler2 {
    /**
     * Selects the branch in accept: 0, 1 and 2 are list updates, and any other value is a take
     * request.
     */
    public final int kind;
    public final ActionController session;

    public ActionHandler9(ActionController controller,
            int category) {
        this.kind = category;
        this.session = controller;
    }

    @Override
    public final void accept(Object event) {
        switch(this.kind) {
            case 0: {
                var packet = (ItemListPacket)event;
                ArrayList<EventArgs> items = packet.items;
                // Kind 0 is the only branch here that replaces bucketB.header, which the take
                // branch later requires.
                ListHolder bucketB = this.session.context.match.bucketB;
                bucketB.header = packet.header;
                bucketB.items = items;
                DataStore controller = this.session.views;
                // Only this branch sends EventDispatcher(17) to the views, and it does so before
                // the dialogs get the new list.
                controller.forEach(new EventDispatcher(17));
                var stateMapIter = ((ListenerSet) controller.store).iterator();
                while (stateMapIter.hasNext()) {
                    var panel = (LockerDialog) stateMapIter.next();
                    panel.setItems(items);
                }
                return;
            }
            case 1: {
                var packet = (SpanListEntry)event;
                ServiceRegistry2 match = this.session.context.match;
                Span entityInfo = packet.span;
                // The span's start is used as the item id for the data lookup and its end as the
                // second TileEntry argument, e.g. start 12, end 3 gives TileEntry(12, 3, data for
                // item 12).
                int chestId = entityInfo.start;
                int index = entityInfo.end;
                ChestDefinition entry = this.session.context.playerRoster.getItemData(chestId);
                TileEntry container = new TileEntry(chestId, index, entry);
                // This branch calls replace on the scheduler, where kind 2 calls add.
                match.scheduler.replace(container);
                match.cache.update(packet.pairs);
                ArrayList<EventArgs> items = packet.list;
                match.bucketB.items = items;
                DataStore controller = this.session.views;
                var stateMapIter = ((ListenerSet)controller.store).iterator();

                while(stateMapIter.hasNext()) {
                    var panel = (LockerDialog) stateMapIter.next();
                    panel.setItems(items);
                }
                return;
            }
            case 2: {
                var packet = (ListPacket)event;
                ServiceRegistry2 match = this.session.context.match;
                EventArgs header = packet.header;
                int chestId = header.itemId;
                ChestDefinition entry = this.session.context.playerRoster.getItemData(chestId);
                // amount is unboxed, so a null amount throws NullPointerException before the
                // scheduler or cache is touched.
                TileEntry container = new TileEntry(chestId, header.amount.intValue(), entry);
                match.scheduler.add(container);
                match.cache.update(packet.footer);
                ArrayList<EventArgs> items = packet.entries;
                match.bucketB.items = items;
                DataStore controller = this.session.views;
                var stateMapIter = ((ListenerSet)controller.store).iterator();

                while(stateMapIter.hasNext()) {
                    var panel = (LockerDialog) stateMapIter.next();
                    panel.setItems(items);
                }
                return;
            }
            default: {
                // The event must be an Integer; its value is both the id searched for and the slot
                // sent in the request.
                Integer slot = (Integer) event;
                int slotId = slot;
                var controller = this.session.views;
                GameContext gameCtx = this.session.context;
                ListHolder bucketB = gameCtx.match.bucketB;
                PairPacket2 header = bucketB.header;
                // Without a header stored by kind 0 there is nothing to send, so the request is
                // dropped with no message.
                if (header == null) {
                    return;
                }
                Iterator stream = bucketB.items.iterator();

                EventArgs eventArgs;
                // Scans for the first stack whose itemId equals the slot id; if the list holds
                // none, the request ends without any message.
                do {
                    if (!stream.hasNext()) {
                        return;
                    }

                    eventArgs = (EventArgs) stream.next();
                } while (eventArgs.itemId.intValue() != slotId);

                ChestDefinition chestTemplate = gameCtx.playerRoster
                    .getItemData(slotId);
                // Repeats the search and throws NullPointerException if the first matching stack
                // has no amount.
                for (EventArgs stack : (List<EventArgs>) bucketB.items) {
                    if (stack.itemId.intValue() == slotId) {
                        // the matching stack must carry an amount
                        Objects.requireNonNull(stack.amount);
                        break;
                    }
                }

                boolean hasSpace;
                ArrayIterable scheduler = gameCtx.match.scheduler;
                // When the scheduler already holds an entry under this id, its hasRoom decides;
                // otherwise a free rectangle of the item's width and height is searched for.
                TileEntry slotCell = (TileEntry) scheduler.entries.get(slotId);
                findSpace: {
                    if (slotCell == null) {
                        int chestWidth = chestTemplate.width();
                        int chestHeight = chestTemplate.height();
                        // Rows run from 0 while y < 5 - height and columns while x < 15 - width.
                        // For example, a 3-wide, 2-high item tries y 0 to 2 and x 0 to 11. The
                        // first position where fits returns true ends the search.
                        int maxY = 5 - chestHeight;
                        int y = 0;

                        while (true) {
                            if (y >= maxY) {
                                hasSpace = false;
                                break;
                            }

                            int maxX = 15 - chestWidth;

                            for (int x = 0; x < maxX; ++x) {
                                if (scheduler.fits(x, y,
                                    chestWidth, chestHeight)) {
                                    hasSpace = true;
                                    // Breaking out of the labelled block leaves both loops at once
                                    // after hasSpace is set.
                                    break findSpace;
                                }
                            }

                            ++y;
                        }
                    } else {
                        hasSpace = slotCell.hasRoom();
                    }
                }

                if (!hasSpace) {
                    // Every LockerDialog in the store shows the same warning dialog and footer log
                    // line, and no request is sent.
                    var stateIter = ((ListenerSet)controller.store).iterator();
                    while(stateIter.hasNext()) {
                        var module = (LockerDialog)stateIter.next();
                        Dialog dialogWindow = module.context.disposables
                            .get(Dialog.class);
                        dialogWindow.setButtonMode(1);
                        dialogWindow.setSeverity(ClientMessage.WARNING);
                        dialogWindow.setMessage(
                            ClientMessage.INVENTORY_NO_SPACE);
                        TradePanel windows = module.screen;
                        dialogWindow.show(windows.stage);
                        windows.mainMenu.footerPanel
                            .logWarning(ClientMessage.INVENTORY_NO_SPACE);
                    }

                    return;
                }

                IntPairMessage2 totalWeight = gameCtx.match.cache.sync;
                int itemWeight = chestTemplate.weight;
                Integer currentWeight = totalWeight.first;
                // first is unboxed, so a null total throws NullPointerException. The check rejects
                // when the total plus this item's weight exceeds second. With first 90, weight 15
                // and second 100, 105 > 100 shows ITEM_TOO_HEAVY, while a sum of exactly 100
                // passes.
                if (currentWeight + itemWeight > totalWeight.second) {
                    var stateIter = ((ListenerSet)controller.store).iterator();
                    while(stateIter.hasNext()) {
                        var windows = (LockerDialog)stateIter
                            .next();
                        Dialog dialogWindow = windows
                            .context.disposables.get(Dialog.class);
                        dialogWindow.setButtonMode(1);
                        dialogWindow.setSeverity(ClientMessage.WARNING);
                        dialogWindow.setMessage(
                            ClientMessage.ITEM_TOO_HEAVY);
                        TradePanel screen = windows.screen;
                        dialogWindow.show(screen.stage);
                        screen.mainMenu.footerPanel.logWarning(
                            ClientMessage.ITEM_TOO_HEAVY);
                    }

                    return;
                }

                // Reached only after the header, item, space and weight checks pass; the request
                // carries the stored header and the original slot Integer.
                TakeItemRequest packet = new TakeItemRequest();
                packet.header = header;
                packet.slot = slot;
                gameCtx.sendPacket(packet);
                return;
           }
        }
    }
}
