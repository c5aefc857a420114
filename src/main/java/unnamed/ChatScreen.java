package unnamed;

/**
 * The channel list of the chat window: select shows the channel at index and marks its tab.
 */
public final class ChatScreen extends BaseScreen {
    public final Array2 channels = new Array2();
    public final PageStack pages = new PageStack();
    public int selected = -1;

    public ChatScreen() {
        this.add(this.pages).expand();
    }

    public final void select(int index) {
        if (index < 0 || index >= this.channels.size) return;
        this.selected = index;
        this.pages.show((Actor) this.channels.get(index));
    }
}
