package unnamed;

/**
 * Jukebox panel: a text line telling what the current choice is, in a window of the screen.
 */
public final class TabSet extends DraggableWidget {
    public final AbstractScreen screen;
    public final HintWidget infoWidget;

    public TabSet(AbstractScreen screen) {
        super(screen);
        this.screen = screen;
        this.infoWidget = new HintWidget((ExtendedCell) screen.uiRoot.h(ExtendedCell.class, "default"));
        this.add(this.infoWidget).expand();
    }
}
