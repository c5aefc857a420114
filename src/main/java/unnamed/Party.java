package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's party: its members by id, the player's own index, the members whose speech
 * bubbles are hidden, each member's last message, and the party views told of changes.
 * As a pair, first is the member map and second's second the listener set, so code that reads
 * the party as a pair sees the same members and listeners.
 */
public final class Party extends Pair {
    public int selfIndex;
    public final IntObjectMap members = new IntObjectMap();
    public final IntHashSet hidden = new IntHashSet();
    public final IntObjectMap lastMessages = new IntObjectMap();
    public final DataStore listeners = new DataStore(16);

    public Party() {
        this.first = this.members;
        Pair views = new Pair();
        views.first = this.listeners;
        views.second = this.listeners.store;
        this.second = views;
    }

    /**
     * The member at this index, or null.
     */
    public final StatusMessage getMember(int index) {
        return (StatusMessage) this.members.get(index);
    }

    public final boolean isHidden(Integer index) {
        return this.hidden.contains(index);
    }

    public final void setLastMessage(int index, String text) {
        this.lastMessages.put(index, text);
    }

    /**
     * Replaces the whole party with these members, each held under its id, and tells the party
     * views (PartyPresenter), as a member's join and leave do: a member no longer in the party
     * leaves them, and each member of the new party is shown.
     */
    public final void setAll(List members) {
        ArrayList<StatusMessage> before = new ArrayList<StatusMessage>();
        ArrayIterator old = this.members.values();
        while (old.hasNext()) {
            before.add((StatusMessage) old.next());
        }
        this.members.clear();
        this.lastMessages.clear();
        for (int i = 0; i < members.size(); i++) {
            StatusMessage member = (StatusMessage) members.get(i);
            this.members.put(member.id, member);
        }
        ObjectMapIterator views = ((ListenerSet) this.listeners.store).iterator();
        while (views.hasNext()) {
            PartyPresenter view = (PartyPresenter) views.next();
            for (int i = 0; i < before.size(); i++) {
                if (!this.members.containsKey(before.get(i).id)) {
                    view.onMemberRemoved(before.get(i).id);
                }
            }
            for (int i = 0; i < members.size(); i++) {
                view.onMemberChanged((StatusMessage) members.get(i));
            }
        }
    }

    /**
     * Empties the party: no members and no stored messages; the views drop every member.
     */
    public final void clear() {
        this.setAll(new ArrayList());
    }
}
