/*
 * Sends queued NPC ids to the server and then empties the queue. Kind 0 flushes the match's
 * pendingAdds as an NpcIndexPacket; any other kind flushes pendingRemoves as an IntListRecord. An
 * empty queue sends nothing.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class FlushTask implements Runnable {
    public final ActionBinder owner;
    public final int kind;

    public FlushTask(ActionBinder dc, int kind) {
        this.kind = kind;
        this.owner = dc;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GameContext ctx = owner.context;
                PendingIdList list = ctx.match.events.pendingAdds;
                if (list.count != 0) {
                    NpcIndexPacket pkt = new NpcIndexPacket();
                    Array2 data = list.values;
                    // Only the first size entries are copied, since the backing array can be
                    // longer than the live entries: size 3 in a 16-slot array gives a 3-element
                    // list.
                    Integer[] ids = new Integer[data.size];
                    System.arraycopy(data.items, 0, ids, 0, data.size);
                    List idList = Arrays.asList(ids);

                    pkt.npcIndexes = idList;
                    // Arrays.asList never returns null, so count is always set to the list size.
                    if (idList != null) {
                        pkt.count = idList.size();
                    }

                    ctx.sendPacket(pkt);
                    // The packet holds the copied array, so clearing the queue does not change
                    // what was sent. If sendPacket throws, the queue is kept.
                    list.clear();
                }
                break;
            }
            default: {
                GameContext ctx = owner.context;
                PendingIdList list = ctx.match.events.pendingRemoves;
                if (list.count != 0) {
                    // Unlike kind 0, this packet gets no separate count field.
                    IntListRecord pkt = new IntListRecord();
                    Array2 data = list.values;
                    Integer[] ids = new Integer[data.size];
                    System.arraycopy(data.items, 0, ids, 0, data.size);
                    List idList = Arrays.asList(ids);

                    pkt.values = idList;

                    ctx.sendPacket(pkt);
                    list.clear();
                }
                break;
            }
        }
    }
}
