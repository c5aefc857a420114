/*
 * Routes one incoming object to an EventBinder according to dispatchMode, casting it to the type
 * that mode expects. Mode 0 copies QuestListPacket values into the binder's shared registry and
 * its layout. The default mode reads those same registry fields back into a ReplyPacket3 and sends
 * it. Mode 1 sorts a page's list and pushes it to every cached entry, and mode 3 forwards an
 * index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ActionHandler2 implements Handler2 {

    /**
     * Fixed at construction; it picks the branch in accept and so also the cast applied to the
     * incoming object.
     */
    public final int dispatchMode;
    public final EventBinder owner;

    public ActionHandler2(EventBinder eventBinder, int dispatchMode) {
        this.dispatchMode = dispatchMode;
        this.owner = eventBinder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.dispatchMode) {
            case 0: {
                QuestListPacket packet = (QuestListPacket) obj;
                EventBinder eventBinder = this.owner;
                ServiceRegistry2 registry = eventBinder.bus.match;
                // rewardB becomes status, rewardA height and rewardC padding. width is not set
                // here, so the default branch sends whatever width the layout already held.
                registry.status = packet.rewardB;
                LayoutData layout = registry.model;
                layout.height = packet.rewardA;
                layout.padding = packet.rewardC;
                layout.leftItems = packet.questEntries;
                layout.rightItems = packet.extras;
                // Each cache entry receives EventDispatcher(28) only after every registry and
                // layout field has been written.
                eventBinder.cache.forEach(new EventDispatcher(28));
                return;
            }
            case 1: {
                PageRecord packet = (PageRecord) obj;
                DataStore cache = this.owner.cache;
                Codec codec = packet.pageData;
                BoardUpdater update;
                // Branches on the value MathUtil.decrementChecked derives from pageType.first.
                // Only results 1 and 2 build an update; any other value returns without touching
                // the cache.
                switch (MathUtil.decrementChecked(packet.pageType.first)) {
                    case 1: {
                        ArrayList entries = ((RecordList) codec).entries;
                        // Sorts the packet's own list in place, so the same list object, now
                        // ordered, is handed to the BoardUpdater.
                        Collections.sort(entries, EventBinder.SHARED_HANDLER);
                        update = new BoardUpdater(3, entries);
                        break;
                    }
                    case 2: {
                        ArrayList values = ((StringListMessage) codec).values;
                        Collections.sort(values);
                        update = new BoardUpdater(4, values);
                        break;
                    }
                    default:
                        return;
                }
                cache.forEach(update);
                return;
            }
            case 2: {
                StringListPacket packet = (StringListPacket) obj;
                return;
            }
            case 3: {
                this.owner.selectIndex((Integer) obj);
                return;
            }
            default: {
                Integer value = (Integer) obj;
                GameContext context = this.owner.bus;
                ServiceRegistry2 registry = context.match;
                int status = registry.status;
                LayoutData layout = registry.model;
                int width = layout.width;
                int height = layout.height;
                int padding = layout.padding;
                // Fields map as status to firstValue, padding to secondValue, height to thirdValue
                // and width to fourthValue. The Integer argument travels in an IntegerHolder.
                ReplyPacket3 reply = new ReplyPacket3();
                reply.firstValue = status;
                reply.fourthValue = width;
                reply.thirdValue = height;
                reply.secondValue = padding;
                reply.replyType = Version.VERSION_3_2;
                IntegerHolder holder = new IntegerHolder();
                holder.value = value;
                reply.replyData = holder;
                context.sendPacket(reply);
                return;
            }
        }
    }
}
