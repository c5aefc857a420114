package unnamed;

/**
 * What party chat keeps beside the party itself (the members and the party views are the
 * session's lookup, ServiceRegistry2.lookup): the player's own index, the members whose speech
 * bubbles are hidden and each member's last message.
 */
public final class Party {
    public int selfIndex;
    public final IntHashSet hidden = new IntHashSet();
    public final IntObjectMap lastMessages = new IntObjectMap();

    public final boolean isHidden(Integer index) {
        return this.hidden.contains(index);
    }

    public final void setLastMessage(int index, String text) {
        this.lastMessages.put(index, text);
    }
}
