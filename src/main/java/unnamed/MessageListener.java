/*
 * Handles a chat action on one friend's name. Action 0 shows the name in the main menu's title
 * bar. Any other action removes the lowercased name from the ignore list's enabled names and then
 * notifies that list's listeners.
 */
package unnamed;

public final class MessageListener implements Handler2 {
    public final int action;
    public final FriendsListPanel host;
    public final String name;

    public MessageListener(FriendsListPanel host, String name, int action) {
        this.action = action;
        this.host = host;
        this.name = name;
    }

    @Override
    public final void accept(Object o) {
        ChatEvent chatEvent;
        switch (this.action) {
            case 0:
                chatEvent = (ChatEvent) o;
                ((FriendsPanelController) this.host.listView3.owner).game.mainMenu.titleBar.showText(this.name);
                break;
            default:
                chatEvent = (ChatEvent) o;
                DataFiles ignoreList = ((FriendsPanelController) this.host.listView3.owner).socialState.context.match.social;
                // The name is lowercased with the default locale, so the set must hold names
                // lowercased the same way.
                String lowerName = this.name.toLowerCase();
                // Listeners hear onLeave only if the name was present, so removing an absent name
                // does nothing else.
                if (((ListenerSet) ignoreList.enabledNames).remove(lowerName)) {
                    ObjectMapIterator iterator = ((ListenerSet) ((DataStore) ignoreList.listeners).store).iterator();
                    while (iterator.hasNext()) {
                        ((PartyListener) iterator.next()).onLeave(lowerName);
                    }
                }
        }
    }
}
