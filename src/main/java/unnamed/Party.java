package unnamed;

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
     * Replaces the whole party with these members, each held under its id. Listeners are not told
     * here; callers notify them.
     */
    public final void setAll(List members) {
        this.members.clear();
        this.lastMessages.clear();
        for (int i = 0; i < members.size(); i++) {
            StatusMessage member = (StatusMessage) members.get(i);
            this.members.put(member.id, member);
        }
    }

    /**
     * Empties the party: no members and no stored messages.
     */
    public final void clear() {
        this.members.clear();
        this.lastMessages.clear();
    }
}
