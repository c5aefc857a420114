/*
 * A dialog panel that lists friends keyed by name in friendsById. Its content is a compact table,
 * and it has an add button and a cancel button. updateTitle shows the owner's name, a localized
 * label and the current number of entries. highlightFriends gives every entry one of two label
 * styles built in the constructor. Names in its list that have no entry in the map are skipped.
 */
package unnamed;

import java.util.List;

public final class FriendsListPanel extends OptionsPanel2 {
    public final OrderedObjectMap friendsById = new OrderedObjectMap();
    public final FlowLayout header;

    public String name;
    public final ProfileHolder defaultStyle;
    public final ProfileHolder highlightStyle;
    public CallbackBridge listView3;

    public FriendsListPanel(AbstractScreen context2) {
        super(context2);

        header = GameUtils.createCompactTable();
        name = "";
        defaultStyle = UiFactory.createLabelStyle(context2.uiRoot, IdCache.forIndex(-1263225601));
        highlightStyle = UiFactory.createLabelStyle(context2.uiRoot, IdCache.forIndex(-252645121));

        setContent(header);
        final var actionButton = UiFactory.createWindowFromDefault(context2, ButtonAction.ADD);
        final var handler = new ActionHandler5(1, new DispatchConsumer4(16, this));
        actionButton.addListener(handler);
        addActions(actionButton, UiFactory.createWindowWithHandler(context2, ButtonAction.CANCEL, this));
    }

    public final void updateTitle() {
        // Nothing in this class calls this when name or friendsById changes, so the title reflects
        // their values at the moment of the call.
        setTitle(Localizer.getInstance().format("%s's %s [%s]", name, ClientMessage.FRIENDS_LIST, friendsById.size));
    }

    public final void highlightFriends(List<String> friends) {
        var iter = friendsById.values();
        while (iter.hasNext()) {
            ClickAction obj = (ClickAction) iter.next();
            ((DialogWindow) obj.content).applyStyle(defaultStyle);
        }
        // Every entry is reset to the default style first. A friend highlighted by an earlier call
        // but absent from this list therefore returns to the default style.
        for (String customName : friends) {
            ClickAction item = (ClickAction) friendsById.get(customName);
            if (item != null) {
                ((DialogWindow) item.content).applyStyle(highlightStyle);
            }
        }
    }
}
