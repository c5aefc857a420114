package unnamed;

/**
 * A summary window: a title and a table of rows, each a name with an amount on the right.
 */
public final class RosterScreen extends DraggableWidget {
    public final AbstractScreen screen;
    public final DialogWindow titleLabel;
    public final Layout body;

    public RosterScreen(AbstractScreen screen) {
        super(screen);
        this.screen = screen;
        this.titleLabel = new DialogWindow(null, screen.uiRoot);
        this.body = new Layout();
        this.add(this.titleLabel);
        this.row();
        this.add(this.body).expand();
    }

    public final void setTitle(String title) {
        this.titleLabel.setText(title);
    }

    /** Adds one row to the table: the name on the left, the amount on the right. */
    public final void addRow(BaseScreen table, String name, Integer amount) {
        table.add(new DialogWindow(name, this.screen.uiRoot)).left();
        table.add(new DialogWindow(String.valueOf(amount), this.screen.uiRoot)).right();
        table.row();
    }

    /** Shows the table as the window's content, and sizes the window to it. */
    public final void setContent(BaseScreen table) {
        this.body.setContent(table);
        this.setSize(this.getRatio(), this.getLevel());
    }
}
