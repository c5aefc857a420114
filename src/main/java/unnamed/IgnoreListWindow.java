/*
 * A window that shows an ignore list inside a compact FlowLayout, with an add button and a cancel
 * button. The add button's listener wraps a DispatchConsumer4 built with this window. updateTitle
 * rebuilds the title from the owner's name, the localized list label and the number of entries.
 */
package unnamed;

public final class IgnoreListWindow extends OptionsPanel2 {
    public PanelState model;
    public String name;
    public final OrderedObjectMap entries;
    public final FlowLayout flow;

    public IgnoreListWindow(AbstractScreen context) {
        super(context);
        this.entries = new OrderedObjectMap();
        FlowLayout table = GameUtils.createCompactTable();
        this.flow = table;
        this.name = "";
        this.model = new DefaultState2();
        this.setContent(table);
        StyledButton addButton = UiFactory.createWindowFromDefault(context, ButtonAction.ADD);
        ActionHandler5 addHandler = new ActionHandler5(1, new DispatchConsumer4(20, this));
        addButton.addListener(addHandler);
        this.addActions(addButton, UiFactory.createWindowWithHandler(context, ButtonAction.CANCEL, this));
    }

    public final void updateTitle() {
        // Called when the name or entry count changes, since the title is only set here; three
        // entries give a trailing "[3]".
        this.setTitle(Localizer.getInstance().format("%s's %s [%s]", this.name, ClientMessage.IGNORE_LIST, this.entries.size));
    }
}
