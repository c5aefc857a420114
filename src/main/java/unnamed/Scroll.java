package unnamed;

/**
 * Click listener of one selectable row: while pressed the row shows its pressed image; a click
 * on a row that holds an entry shows that entry, with the row's offset, in the screen's header,
 * and activates the spell bar's place of that offset, as its key does.
 */
public final class Scroll extends ClickHandler {
    public final SelectableActor owner;
    public final int offset;

    public Scroll(SelectableActor owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void onClick(ChatEvent event, float x, float y) {
        SelectableActor owner = this.owner;
        if (owner.selectedIndex > 0) {
            owner.game.showEntry(owner.selectedIndex, this.offset);
            owner.game.game.getScreenManager().getAiService().onSlotActivated(this.offset);
        }
    }
}
