package unnamed;

/**
 * The player's party: its members by index, the player's own index, the members whose speech
 * bubbles are hidden, each member's last message, and the party views told of changes.
 */
public final class Party {
    public int selfIndex;
    public final IntObjectMap members = new IntObjectMap();
    public final IntHashSet hidden = new IntHashSet();
    public final IntObjectMap lastMessages = new IntObjectMap();
    public final DataStore observable = new DataStore(16);

    /**
     * The member at this index, or null.
     */
    public final PartyMember getMember(int index) {
        return (PartyMember) this.members.get(index);
    }

    public final boolean isHidden(Integer index) {
        return this.hidden.contains(index);
    }

    public final void setLastMessage(int index, String text) {
        this.lastMessages.put(index, text);
    }
}
