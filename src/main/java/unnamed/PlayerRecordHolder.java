package unnamed;

/**
 * The spell plate over a character: while the character casts, the spell's name shows here in the
 * highlight colour and blinks. race is the screen whose spell data gives the names. The plate is
 * hidden until refresh finds it highlighted.
 */
public final class PlayerRecordHolder extends BaseScreen {
    public final AbstractScreen race;
    public final DialogWindow nameLabel;
    /** One pixel holding the colour the plate is tinted with. */
    public final Image tint;
    /** Set while the plate shows a spell name. */
    public boolean highlighted;

    public PlayerRecordHolder(AbstractScreen screen) {
        this.race = screen;
        this.nameLabel = new DialogWindow(null, (PlayerRecord) screen.uiRoot.get(PlayerRecord.class, "default"));
        this.add(this.nameLabel);
        this.tint = new Image(1, 1, 7);
        this.visible = false;
    }

    /** Fills the tint pixel with its colour, shows the plate while highlighted and lays it out. */
    public final void refresh() {
        this.tint.fill();
        this.visible = this.highlighted;
        this.relayout();
    }
}
