/*
 * Handles two warp messages for one ActionEventHandler, with the kind fixed at construction. Kind
 * 0 takes a WarpRecord, updates match state and sends one of two requests depending on whether the
 * target map is loaded. Any other kind takes a PacketWarp and replaces the session's contents. It
 * may also switch the board layout and set the warp type on the selected actor.
 */
package unnamed;

import java.util.ArrayList;

public final class StateConsumer implements Consumer2 {

    public final int kind;
    public final ActionEventHandler holder;

    public StateConsumer(ActionEventHandler owner, int v) {
        kind = v;
        holder = owner;
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
            case 0: {
                final WarpRecord touch = (WarpRecord) t;
                final ActionEventHandler holder = this.holder;
                DataStore listeners = holder.listeners;
                // y becomes the stored status and the second field of either packet. x becomes the
                // target map id and their first field.
                int mapId = touch.y;
                GameContext context = holder.context;
                ServiceRegistry2 match = context.match;
                DataStore preferences = context.preferences;
                match.status = mapId;
                Integer targetMapId = touch.x;
                match.cache.extra = targetMapId;
                if (touch.warp == IntPair5.LARGE) {
                    WarpData data = touch.warpData;
                    Integer mapIndex = data.mapIndex;
                    ArrayList mapPhases = data.phases;
                    preferences.refreshSprite(targetMapId, mapIndex, mapPhases);
                    // An unloaded target map sends IntPairOp instead of PayloadMessage, notifies
                    // listeners with ListenerOwner kind 19 and the map index, then returns. Warps
                    // that are not LARGE skip this check and go straight to PayloadMessage.
                    if (!preferences.loadMap(targetMapId).isLoaded()) {
                        IntPairOp packet = new IntPairOp();
                        packet.second = mapId;
                        packet.first = targetMapId;
                        context.sendPacket(packet);
                        listeners.forEach(new ListenerOwner(19, mapIndex));
                        return;
                    }
                }
                PayloadMessage message = new PayloadMessage();
                message.second = mapId;
                message.first = targetMapId;
                context.sendPacket(message);
                // Every registered listener must have a world view.
                for (Object entry : (ListenerSet) listeners.store) {
                    ((ListenerRegistration) entry).owner.gameScreen.getClass();
                }
                break;
            }
            default: {
                final PacketWarp warp = (PacketWarp) t;
                final ActionEventHandler holder = this.holder;
                final GameContext context = holder.context;
                IntPair5 warpType = warp.warpType;
                IntPair5 large = IntPair5.LARGE;
                // Listeners are only notified when the layout did not change.
                boolean notifyListeners = true;
                IntPair2 warpSeverity;
                // Only LARGE warps carry a rank and a layout flag. Every other type uses
                // IntPair2.TYPE_A as severity and leaves the layout unchanged.
                if (warpType == large) {
                    ItemRecord data = warp.warpTypeData;
                    warpSeverity = data.rank;
                    Integer flag = data.flag;
                    DataStore preferences = context.preferences;
                    BoardLayout sprite = preferences.getSprite(flag);
                    BoardLayout existing = context.match.events.layout;
                    // Layouts are compared with equals, so an equal but distinct layout object is
                    // not reinstalled and listeners are still notified.
                    if (!sprite.equals(existing)) {
                        context.match.events.setLayout(sprite);
                        notifyListeners = false;
                    }
                } else {
                    warpSeverity = IntPair2.TYPE_A;
                }
                ObjectBody destination = warp.destination;
                // The destination is applied before the membership test, so contains sees the new
                // contents.
                context.match.events.replaceAll(destination);
                WorldSession session = context.match.events;
                int selectedId = session.selectedId;
                boolean inMap = session.contains(selectedId);
                // When the selected id is no longer in the session, each session listener's actor
                // for that id gets the severity. Listeners with no such actor are skipped.
                if (!inMap) {
                    for (Object entry : (ListenerSet) session.listeners.store) {
                        ClientListener clientListener = (ClientListener) entry;
                        ActorBase actor = clientListener.screen.gameScreen.game.getSpell(selectedId);
                        if (actor != null) {
                            actor.setWarpType(warpSeverity);
                        }
                    }
                }
                if (notifyListeners) {
                    for (Object entry : (ListenerSet) holder.listeners.store) {
                        ((ListenerRegistration) entry).owner.gameScreen.getClass();
                    }
                }
                break;
            }
        }
    }
}
