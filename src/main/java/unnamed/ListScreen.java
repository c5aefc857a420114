package unnamed;

/**
 * A player's list window: its title names the player, and two buttons switch it between the list
 * view and the detail view; the view shown follows the state the server was sent.
 */
public final class ListScreen extends DraggableWidget {
    public final DialogWindow titleLabel;
    public final StyledButton listButton;
    public final StyledButton detailButton;
    public IntPair9 state;

    public ListScreen(AbstractScreen owner) {
        super(owner);
        this.titleLabel = new DialogWindow(null, owner.uiRoot);
        this.listButton = UiFactory.createWindowFromDefault(owner, ButtonAction.HISTORY);
        this.detailButton = UiFactory.createWindowFromDefault(owner, ButtonAction.NEXT);
        this.add(this.titleLabel);
        this.row();
        BaseScreen buttons = new BaseScreen();
        buttons.add(this.listButton);
        buttons.add(this.detailButton);
        this.add(buttons);
    }

    /** Titles the window with the player's name and remembers which view it shows. */
    public final void setPrompt(String name, IntPair9 state) {
        this.titleLabel.setText(name);
        this.state = state;
    }

    /** Opens the window on the group, sized to its content. */
    public final void show(NodeGroup group) {
        this.setSize(this.getRatio(), this.getLevel());
        this.attachTo(group);
    }
}
