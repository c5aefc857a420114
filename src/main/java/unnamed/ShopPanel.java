/*
 * A panel built from the "default" ConfigBundle style. A title bar sits on top. Below it, an inner
 * table holds the portrait across two columns, the caption across two columns and expanding, and
 * then two slot buttons side by side. The panel starts at its background's minimum size with
 * padding 9, 13, 9, 12.
 */
package unnamed;

public final class ShopPanel extends WidgetBase implements Disposable {
    public final MapScreen titleBar;
    public final DialogWindow caption;
    public final StyledButton portrait;
    public final StyledButton leftSlot;
    public final StyledButton rightSlot;

    public ShopPanel(AbstractScreen ui) {
        ConfigBundle cfg = (ConfigBundle) ui.uiRoot.get(ConfigBundle.class, "default");
        titleBar = new MapScreen(ui, cfg.primary);
        caption = new DialogWindow(null, cfg.secondary);
        portrait = UiFactory.createWindow(ui, cfg.first);
        leftSlot = new StyledButton(cfg.second);
        leftSlot.animated = false;
        // Both slot buttons start disabled and non-animated.
        leftSlot.disabled = true;
        rightSlot = new StyledButton(cfg.third);
        rightSlot.animated = false;
        rightSlot.disabled = true;
        BaseScreen row = new BaseScreen();
        StyleParams portraitCell = row.add(portrait);
        // span holds the value just assigned, 2, so the caption below spans the same two columns.
        Integer span = portraitCell.span = 2;
        portraitCell.row();
        StyleParams captionCell = row.add(caption);
        captionCell.span = span;
        captionCell.expand();
        captionCell.row();
        // 4 on each outer side and 2 on each inner side put a gap of 4 between the two slots.
        row.add(leftSlot).pad(4.0f, 4.0f, 5.0f, 2.0f);
        row.add(rightSlot).pad(4.0f, 2.0f, 5.0f, 4.0f);
        this.setBackground(cfg.resource);
        // This cast assumes the style's background is a PaddedDrawable.
        PaddedDrawable background = (PaddedDrawable) cfg.resource;
        this.setSize(background.minWidth, background.minHeight);
        this.pad(9.0f, 13.0f, 9.0f, 12.0f);
        StyleParams titleCell = this.add(titleBar);
        titleCell.fillX();
        titleCell.padTop(11.0f);
        StyleParams rowCell = this.add(row);
        rowCell.growX();
        rowCell.center();
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void dispose() {
        // Only the title bar is disposed here.
        titleBar.dispose();
    }
}
