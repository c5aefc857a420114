/*
 * Opens one of two list windows when invoked, titled with the list name followed by the delete
 * hint. Mode 0 attaches the friends list panel to the game's emptyStage and sends a
 * TerminatorPacket through the social context. Any other mode attaches the ignore list window and
 * sends nothing.
 */
package unnamed;

public final class RemoveFromListHandler implements Handler2 {

    public final int mode;
    public final FriendsPanelController controller;
    public final LogScreen logScreen;

    public RemoveFromListHandler(final FriendsPanelController controller, final LogScreen logScreen, final int mode) {
        this.mode = mode;
        this.controller = controller;
        this.logScreen = logScreen;
    }

    @Override
    public final void accept(final Object value) {
        int mode = this.mode;
        LogScreen logScreen = this.logScreen;
        FriendsPanelController controller = this.controller;
        SimpleNode node = (SimpleNode) value;
        switch (mode) {
            case 0: {
                AbstractScreen screen = controller.screen;
                // The locale joins the two messages with the "%s %s" pattern, which puts a single
                // space between them.
                logScreen.setTitle(screen.getLocale().format("%s %s", ClientMessage.FRIENDS_LIST, ClientMessage.RIGHT_CLICK_TO_DELETE));
                screen.disposables.get(FriendsListPanel.class).attachTo(controller.game.emptyStage);
                controller.socialState.context.sendPacket(new TerminatorPacket());
                break;
            }
            default: {
                AbstractScreen screen = controller.screen;
                logScreen.setTitle(screen.getLocale().format("%s %s", ClientMessage.IGNORE_LIST, ClientMessage.RIGHT_CLICK_TO_DELETE));
                screen.disposables.get(IgnoreListWindow.class).attachTo(controller.game.emptyStage);
            }
        }
    }
}
