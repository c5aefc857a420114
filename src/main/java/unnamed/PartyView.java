package unnamed;

/**
 * The party part of a game panel: the member list, one marker per player id, and the table the
 * markers are added to.
 */
public final class PartyView {
    public final TradePanel screen;
    public final StatusListener list;
    public final IntObjectMap markers = new IntObjectMap();
    public final BaseScreen root = new BaseScreen();
    /** The skin style the markers (StatusPanel) take their fonts, icons and drawables from. */
    public final PanelStyle style;

    public PartyView(TradePanel screen, StatusListener list, PanelStyle style) {
        this.screen = screen;
        this.list = list;
        this.style = style;
    }
}
