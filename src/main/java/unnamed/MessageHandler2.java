/*
 * Consumer on an EventRouter3 whose mode picks the message it handles. Modes 0 to 3 store a
 * chest's item list in the match's bucketA, with modes 1 and 2 also building a TileEntry into the
 * scheduler and updating the cache, and then push the list to every LockedChestController in the
 * router's pending store. Mode 4 runs EventDispatcher(6) over that store. Mode 5 shows a
 * broken-chest alert or passes an unlocked item index. Any other mode treats the argument as an
 * item id, checks grid space and carry weight, and either sends an ItemRequest or warns each
 * controller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageHandler2 implements Consumer2 {

    public final EventRouter3 owner;

    /**
     * Values 0 to 5 select a dedicated case. Any other value falls to the default branch, which
     * expects an Integer item id.
     */
    public final int mode;

    public MessageHandler2(EventRouter3 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void accept(Object obj) {

        switch (mode) {
            default:
            {
                // Default branch: the argument is the id of an item the player wants to take from
                // the chest. A null argument throws when unboxed.
                Integer integer = (Integer) obj;
                int intValue = integer;
                EventRouter3 router = owner;
                DataStore pending = router.pending;
                GameContext game = router.engine;
                ListHolder list = game.match.bucketA;
                PairPacket2 listOwner = list.header;
                // Nothing happens until a chest header has been stored, which case 0 does.
                if (listOwner != null) {
                    Iterator iterator = list.items.iterator();
                    // Scans the chest items for an entry with this id and returns silently if
                    // there is none. Everything below can therefore assume the id is listed.
                    do {
                        if (!iterator.hasNext())
                            return;
                    } while (((EventArgs) iterator.next()).itemId.intValue() != intValue);
                    ChestDefinition definition = game.playerRoster.getItemData(intValue);
                    // Finds the first matching entry. The getClass call throws
                    // NullPointerException when its amount is null, and that stops the request.
                    for (EventArgs entry : (List<EventArgs>) list.items) {
                        if (entry.itemId.intValue() == intValue) {
                            entry.amount.getClass();
                            break;
                        }
                    }
                    ArrayIterable inventory = game.match.scheduler;
                    // A null slot means the item is not held yet, so a free rectangle in the grid
                    // must be found. Otherwise the existing slot decides.
                    TileEntry slot = (TileEntry) inventory.slots.get(intValue);
                    boolean hasRoom;
                    search: {
                        if (slot == null) {
                            // look for a free area of the 14x4 grid that fits the item
                            int width = definition.width();
                            int height = definition.height();
                            // Start rows run from 0 to 4 minus the height, so there are 5 minus
                            // height of them. For example, height 2 tries rows 0, 1 and 2.
                            int rows = 5 - height;
                            int row = 0;
                            do {
                                if (row >= rows)
                                    break;
                                // Likewise, width 3 gives 12 start columns, 0 to 11, and the last
                                // one covers columns 11 to 13.
                                int columns = 15 - width;
                                int column = 0;
                                do {
                                    if (column >= columns)
                                        break;
                                    // Positions are tried row by row, left to right. The first fit
                                    // leaves the labeled block with hasRoom true, and exhausting
                                    // every position gives false.
                                    if (inventory.fits(column, row, width, height)) {
                                        hasRoom = true;
                                        break search;
                                    }
                                    column++;
                                } while (true);
                                row++;
                            } while (true);
                            hasRoom = false;
                        } else {
                            hasRoom = slot.hasRoom();
                        }
                    }
                    if (hasRoom) {
                        IntPairMessage2 carry = game.match.cache.sync;
                        int weight = definition.weight;
                        // The item is accepted when sync.first plus its weight does not exceed
                        // sync.second. For example, 90 plus 10 against 100 passes, while 90 plus
                        // 11 warns.
                        if (carry.first.intValue() + weight <= carry.second.intValue()) {
                            ItemRequest request = new ItemRequest();
                            request.owner = listOwner;
                            request.itemId = integer;
                            game.sendPacket(request);
                        } else {
                            // Too heavy: each pending controller shows a warning dialog with
                            // ITEM_TOO_HEAVY on its battle screen's stage and repeats it through
                            // the footer's showNotice.
                            ObjectMapIterator it = ((ListenerSet) pending.store).iterator();
                            while (it.hasNext()) {
                                LockedChestController controller = (LockedChestController) it.next();
                                Dialog alert = controller.host.disposables.get(Dialog.class);
                                alert.setMode(1);
                                alert.setTitle(ClientMessage.WARNING);
                                ClientMessage message = ClientMessage.ITEM_TOO_HEAVY;
                                alert.setMessage(message);
                                TradePanel screen = controller.battleScreen;
                                alert.showIn(screen.emptyStage);
                                screen.mainMenu.footerPanel.showNotice(message);
                            }
                        }
                    } else {
                        // No space: same dialog flow with INVENTORY_NO_SPACE, but the footer uses
                        // showWarning instead of showNotice.
                        ObjectMapIterator it = ((ListenerSet) pending.store).iterator();
                        while (it.hasNext()) {
                            LockedChestController controller = (LockedChestController) it.next();
                            Dialog alert = controller.host.disposables.get(Dialog.class);
                            alert.setMode(1);
                            alert.setTitle(ClientMessage.WARNING);
                            ClientMessage message = ClientMessage.INVENTORY_NO_SPACE;
                            alert.setMessage(message);
                            TradePanel screen = controller.battleScreen;
                            alert.showIn(screen.emptyStage);
                            screen.mainMenu.footerPanel.showWarning(message);
                        }
                    }
                }
                break;
            }

            // Case 0 stores the chest header and items. The header is what later lets the default
            // branch send requests. EventDispatcher(7) runs over the pending store before every
            // controller is shown the new list.
            case 0:
            {
                EntityListPacket packet = (EntityListPacket) obj;
                ArrayList entries = packet.entries;
                EventRouter3 router = owner;
                ListHolder list = router.engine.match.bucketA;
                list.header = packet.header;
                list.items = entries;

                DataStore pending = router.pending;
                pending.forEach(new EventDispatcher(7));
                ObjectMapIterator it = ((ListenerSet) pending.store).iterator();
                while (it.hasNext()) {
                    ((LockedChestController) it.next()).showItems(entries);
                }

                break;
            }

            case 1:
            {
                ItemListPacket2 packet = (ItemListPacket2) obj;
                EventRouter3 router = owner;
                GameContext game = router.engine;
                ServiceRegistry2 match = game.match;
                // The packet's count field supplies the item id, and its slot field supplies the
                // amount given to the new TileEntry.
                int itemId = packet.count;
                int count = packet.slot;
                ChestDefinition definition = game.playerRoster.getItemData(itemId);
                TileEntry slot = new TileEntry(itemId, count, definition);

                // Case 1 replaces the scheduler entry with the rebuilt slot, while case 2 adds
                // one. Both then update the cache and refresh the shown list.
                match.scheduler.replace(slot);
                match.cache.update(packet.header);
                ArrayList entries = packet.entries;
                match.bucketA.items = entries;
                ObjectMapIterator it = ((ListenerSet) router.pending.store).iterator();
                while (it.hasNext()) {
                    ((LockedChestController) it.next()).showItems(entries);
                }

                break;
            }

            case 2:
            {
                CompositePacket packet = (CompositePacket) obj;
                EventRouter3 router = owner;
                GameContext game = router.engine;
                ServiceRegistry2 match = game.match;
                // Case 2 takes the item id and amount from the packet header, and the cache update
                // uses its footer.
                EventArgs header = packet.header;
                int itemId = header.itemId;
                int count = header.amount;
                ChestDefinition definition = game.playerRoster.getItemData(itemId);
                TileEntry slot = new TileEntry(itemId, count, definition);

                match.scheduler.add(slot);
                match.cache.update(packet.footer);
                ArrayList entries = packet.entries;
                match.bucketA.items = entries;
                ObjectMapIterator it = ((ListenerSet) router.pending.store).iterator();
                while (it.hasNext()) {
                    ((LockedChestController) it.next()).showItems(entries);
                }

                break;
            }

            case 3:
            {
                // Case 3 only swaps in the new item list and shows it, leaving header, scheduler
                // and cache untouched.
                ArrayList items = ((ObjectListValue) obj).items;
                EventRouter3 router = owner;
                router.engine.match.bucketA.items = items;
                ObjectMapIterator it = ((ListenerSet) router.pending.store).iterator();
                while (it.hasNext()) {
                    ((LockedChestController) it.next()).showItems(items);
                }

                break;
            }

            case 4:
            {
                // The cast makes any argument that is not an EmptyPacket throw before
                // EventDispatcher(6) runs over the pending store.
                EmptyPacket packet = (EmptyPacket) obj;
                owner.pending.forEach(new EventDispatcher(6));
                break;
            }

            case 5:
            {
                NullableValuePacket packet = (NullableValuePacket) obj;
                EventRouter3 router = owner;
                DataStore pending = router.pending;
                // An absent value means the chest broke. Each controller gets a CHEST_BROKEN
                // server-message dialog and a BROKEN_CHEST footer notice.
                if (!TextUtil.ofNullable(packet.optionalValue).isPresent()) {
                    ObjectMapIterator it = ((ListenerSet) pending.store).iterator();
                    while (it.hasNext()) {
                        LockedChestController controller = (LockedChestController) it.next();
                        Dialog alert = controller.host.disposables.get(Dialog.class);
                        alert.setMode(1);
                        alert.setServerMessage(ServerMessage.CHEST_BROKEN);
                        TradePanel screen = controller.battleScreen;
                        alert.showIn(screen.emptyStage);
                        screen.mainMenu.footerPanel.showNotice(ClientMessage.BROKEN_CHEST);
                    }
                } else {
                    // A present value is resolved through the roster's findItemIndex, and the
                    // resulting index is handed to every controller's onUnlocked.
                    int resolved = router.engine.playerRoster.findItemIndex(TextUtil.ofNullable(packet.optionalValue).get());
                    ObjectMapIterator it = ((ListenerSet) pending.store).iterator();
                    while (it.hasNext()) {
                        ((LockedChestController) it.next()).onUnlocked(resolved);
                    }
                }
                break;
            }

        }
    }
}
