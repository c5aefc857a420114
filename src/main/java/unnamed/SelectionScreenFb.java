package unnamed;

/**
 * Selection window of a zone: a header, a selector with one button per area (shown only when the
 * zone has more than one), and tabs, each holding the entries listed under it. Only the selected
 * tab's entries are shown.
 */
public final class SelectionScreenFb extends DraggableWidget {
    public static final int DEFAULT_PADDING = 0;

    public final AbstractScreen screen;
    public final DialogWindow header;
    public final ControlGroup areaGroup;
    public final Layout areaSelector;
    public final ControlGroup tabBar;
    public final Layout content;
    public final Array2 tabs = new Array2();
    public int selectedTab = -1;

    public SelectionScreenFb(AbstractScreen screen) {
        super(screen);
        this.screen = screen;
        this.header = new DialogWindow(null, screen.uiRoot);
        this.areaGroup = new ControlGroup();
        this.areaSelector = new Layout(this.areaGroup);
        this.tabBar = new ControlGroup();
        this.content = new Layout();
        this.add(this.header);
        this.row();
        this.add(this.areaSelector);
        this.row();
        this.add(this.tabBar);
        this.row();
        this.add(this.content).expand();
    }

    public final void setHeader(String text) {
        this.header.setText(text);
    }

    /** Shows the tab at index: its header is marked in the tab bar, its entries fill the content. */
    public final void selectTab(int index) {
        Array2 tabs = this.tabs;
        ControlGroup bar = this.tabBar;
        bar.clearChildren();
        for (int i = 0; i < tabs.size; i++) {
            TabCell tab = (TabCell) tabs.get(i);
            if (tab.header != null) {
                tab.header.color.alpha = i == index ? 1.0F : 0.5F;
                bar.addChild(tab.header);
            }
        }
        if (index < 0 || index >= tabs.size) {
            this.selectedTab = -1;
            this.content.setContent(null);
            return;
        }
        this.selectedTab = index;
        this.content.setContent((TabCell) tabs.get(index));
    }
}
