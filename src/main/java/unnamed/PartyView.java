package unnamed;

/**
 * The party part of a game panel, over the main menu's party list (DefaultStage): the member count
 * label, one marker (StatusPanel) per player id, and the list the markers are added to. The
 * markers take their fonts, icons and drawables from the "default" PanelStyle.
 */
public final class PartyView {
    public final TradePanel screen;
    public final DefaultStage panel;
    /** The label showing the member count. */
    public final DialogWindow list;
    public final IntObjectMap markers;
    public final FlowLayout root;
    public final PanelStyle style;

    public PartyView(TradePanel screen, AbstractScreen context, DefaultStage panel) {
        this.screen = screen;
        this.panel = panel;
        this.list = panel.dialog;
        this.markers = panel.lookup;
        this.root = panel.layout;
        this.style = (PanelStyle) context.uiRoot.get(PanelStyle.class, "default");
        // No skin registrar gives the panel style the player icons the rows show (the leader's
        // star, the others' player icon): the rows take the skin's own, DefaultSkinLoader's
        // SkinStyle "default".
        if (this.style.icons == null) {
            this.style.icons = (SkinStyle) context.uiRoot.get(SkinStyle.class, "default");
        }
    }
}
