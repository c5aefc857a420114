/*
 * Keeps the friends and ignore panels in step with social data. The constructor adds the
 * controller to the social listener store and dispose removes it. It also titles both panels,
 * wires menu buttons and callbacks, and hooks the game screen. onJoin and onInvite each add a row
 * for a new name and then rebuild their panel in sorted name order. onLeave and onKick each remove
 * a row by name. onReset reloads the footer list according to its filter. onClose and onJoin
 * refresh the friend highlights from the social class data.
 */
package unnamed;

import java.util.List;

public final class FriendsPanelController implements PartyListener, Disposable {

    public final AbstractScreen screen;
    public final TradePanel game;
    public final CharacterQuery socialState;

    public FriendsPanelController(AbstractScreen screen, TradePanel game) {
        this.screen = screen;
        this.game = game;
        this.socialState = (CharacterQuery) screen.getScreenManager().serviceLocator.get(CharacterQuery.class);

        ((DataStore) this.socialState.context.match.social.listeners).add(this);

        // Makes this controller, through an ActionHandler4, the stage handler of the menu footer.
        game.mainMenu.footer.stage = new ActionHandler4(7, this);

        var tasks = screen.disposables;
        var friendsPanel = tasks.get(FriendsListPanel.class);
        var context = this.socialState.context;
        var windowName = context.match.cache.name;

        // Both panels take the same title, the match cache name with its first letter capitalized,
        // and each is redrawn at once through updateTitle.
        friendsPanel.name = TextUtils.capitalize(windowName);
        friendsPanel.updateTitle();

        var ignorePanel = tasks.get(IgnoreListWindow.class);

        windowName = context.match.cache.name;
        ignorePanel.name = TextUtils.capitalize(windowName);

        ignorePanel.updateTitle();

        MainMenuScreen menu = game.mainMenu;
        LogScreen menuContent = menu.footerPanel;

        // The head and chest buttons share one remove handler class that works on the footer panel
        // and is told apart by mode 0 or 1. The main-hand and clear buttons use NavigationCallback
        // with modes 0 and 1.
        menu.headButton.addListener(new ActionHandler5(1, new RemoveFromListHandler(this, menuContent, 0)));
        menu.chestButton.addListener(new ActionHandler5(1, new RemoveFromListHandler(this, menuContent, 1)));
        menu.mainHandButton.addListener(new ActionHandler5(1, new NavigationCallback(this, 0)));
        menu.footer.clearButton.addListener(new ActionHandler5(1, new NavigationCallback(this, 1)));

        tasks.get(FriendsListPanel.class).listView3 = new CallbackBridge(this);
        tasks.get(IgnoreListWindow.class).model = new ConstructorHandle(this);

        game.gameScreen.addListener(new EventRouter2(this, 3));
    }

    @Override
    public final void dispose() {
        ((DataStore) this.socialState.context.match.social.listeners).remove(this);
    }

    @Override
    public final void onReset() {
        Resources friendsContent = game.mainMenu.footer;
        int filterIndex = friendsContent.filter.ordinal();
        CharacterQuery socialState = this.socialState;

        // Picks the list by the ordinal of the footer's filter: 1 is search results, 2 is all
        // entries and 3 is the filtered list. Ordinal 0, and any ordinal above 3, show the social
        // spellData list.
        switch (filterIndex) {
            case 1:
                friendsContent.setEntries(socialState.searchEntries());
                break;

            case 2:
                friendsContent.setEntries(socialState.getAllEntries());
                break;

            case 3:
                friendsContent.setEntries(socialState.getFilteredList());
                break;

            default:
                friendsContent.setEntries((List) socialState.context.match.social.spellData);
                break;
        }
    }

    @Override
    public final void onClose() {
        var friendsPanel = screen.disposables.get(FriendsListPanel.class);
        var context = socialState.context;

        friendsPanel.highlightFriends((List) context.match.social.classData);
    }

    @Override
    public final void onInvite(String target) {
        var screen = this.screen;

        var ignorePanel = screen.disposables.get(IgnoreListWindow.class);
        OrderedObjectMap map = ignorePanel.entries;
        boolean present = map.containsKey(target);
        Array2 order = map.orderedKeys;

        // A name already in the map adds no row and leaves the order unchanged. The "will be
        // ignored" message below is shown in both cases.
        if (!present) {
            var ignoreScreen = ignorePanel.owner;
            var window = new DialogWindow(TextUtils.capitalize(target), ignoreScreen.uiRoot);
            var dialogPanel = new ClickAction(ignoreScreen, window);
            // Each row has 8 of padding on the left and right. Its click goes to a CaseAction for
            // that name with mode 8.
            dialogPanel.padLeft = FloatConstant.of(8);
            dialogPanel.padRight = FloatConstant.of(8);
            var callback = new CaseAction(ignorePanel, target, 8);
            dialogPanel.addListener(new CallbackWidget(1, callback));
            map.put(target, dialogPanel);

            ignorePanel.updateTitle();

            var row = ignorePanel.flow;
            // The flow is emptied and all rows are added again in sorted key order. Example: with
            // rows "bob" and "dave", adding "carl" gives bob, carl, dave.
            row.reset2();

            order.sort();
            ListCursor iterator = order.iterator();

            for (; iterator.hasNext(); ) {
                String name = (String) iterator.next();

                row.addChild((Actor) map.get(name));
            }
        }

        LogScreen footer = game.mainMenu.footerPanel;
        // The message is the capitalized name, then a space, then the localized WILL_BE_IGNORED
        // text.
        String message = screen.getLocale().format("%s %s", TextUtils.capitalize(target), ClientMessage.WILL_BE_IGNORED);

        footer.showMessage(message);
    }

    @Override
    public final void onKick(String target) {
        var screen = this.screen;

        var ignorePanel = screen.disposables.get(IgnoreListWindow.class);
        OrderedObjectMap map = ignorePanel.entries;
        // The map entry and its row actor are removed together, and the title is then refreshed to
        // match the shorter list.
        ClickAction dialogPanel = (ClickAction) map.remove(target);

        ignorePanel.flow.removeChild(dialogPanel, true);
        ignorePanel.updateTitle();
    }

    @Override
    public final void onJoin(String id) {
        var screen = this.screen;
        var friendsPanel = screen.disposables.get(FriendsListPanel.class);
        OrderedObjectMap map = friendsPanel.friendsById;
        boolean present = map.containsKey(id);
        Array2 order = map.orderedKeys;

        // Like onInvite, a name that is already listed adds no row, but the highlights and message
        // below still run.
        if (!present) {
            var menuScreen = friendsPanel.owner;

            var window = new DialogWindow(TextUtils.capitalize(id), menuScreen.uiRoot);
            var dialogPanel = new ClickAction(menuScreen, window);

            dialogPanel.padLeft = FloatConstant.of(8);
            dialogPanel.padRight = FloatConstant.of(8);

            // Each friend row gets two listeners, slot 0 and slot 1, each holding a
            // MessageListener for this id with the same mode number.
            var callback = new MessageListener(friendsPanel, id, 0);
            dialogPanel.addListener(new CallbackWidget(0, callback));
            callback = new MessageListener(friendsPanel, id, 1);
            dialogPanel.addListener(new CallbackWidget(1, callback));
            map.put(id, dialogPanel);

            friendsPanel.updateTitle();

            // Friend rows live in the panel's header row, which is cleared and rebuilt in sorted
            // id order after each addition.
            var row = friendsPanel.header;
            row.reset2();

            order.sort();
            ListCursor iterator = order.iterator();

            for (; iterator.hasNext(); ) {
                String name = (String) iterator.next();

                row.addChild((Actor) map.get(name));
            }
        }

        // The highlights are recomputed from the full social class data on every join, not only
        // for the new id.
        List friends = (List) socialState.context.match.social.classData;

        friendsPanel.highlightFriends(friends);
        MainMenuScreen menu = this.game.mainMenu;
        menu.footerPanel.showMessage(screen.getLocale().format("%s %s", TextUtils.capitalize(id), ClientMessage.WILL_BE_YOUR_FRIEND));
    }

    @Override
    public final void onLeave(String id) {
        var friendsPanel = screen.disposables.get(FriendsListPanel.class);
        // Removes the friend's map entry and its row from the header, then updates the title.
        var dialogPanel = (ClickAction) friendsPanel.friendsById.remove(id);

        friendsPanel.header.removeChild(dialogPanel, true);
        friendsPanel.updateTitle();
    }
}
