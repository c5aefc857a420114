/*
 * Builds a widget that shows a dialog above an icon, both styled from the "default" AssetHolder,
 * and sizes it to its background's minimum size. When the widget is on a stage, the icon's slider
 * takes scroll focus.
 */
package unnamed;

public final class DefaultStage extends WidgetBase {
    public final IntObjectMap lookup;
    public final FlowLayout layout;
    public final IconWidget icon;
    public final AssetHolder assets;
    public final DialogWindow dialog;

    public DefaultStage(final AbstractScreen context) {
        this.assets = (AssetHolder)context.uiRoot.get(AssetHolder.class, "default");
        (this.layout = new FlowLayout()).init();
        this.icon = new IconWidget(this.assets.iconStyle);
        this.icon.sendInput(this.layout);
        (this.dialog = new DialogWindow(null, this.assets.dialogStyle)).setMode(0);
        this.dialog.setAlignment(16);
        this.lookup = new IntObjectMap();
        this.setBackground(this.assets.background);
        // The background must be a PaddedDrawable, or this cast throws ClassCastException; its
        // minimum width and height become the widget's size.
        final PaddedDrawable drawable = (PaddedDrawable)this.assets.background;
        this.setSize(drawable.minWidth, drawable.minHeight);
        this.setScale(1.0f);
        // Dialog cell padding is top 1, bottom 2 and right 4. right() also clears flag 8.
        final StyleParams styleParams = this.styleFor(this.dialog);
        styleParams.padTop = FloatConstant.of(1.0f);
        styleParams.padBottom = FloatConstant.of(2.0f);
        styleParams.padRight = FloatConstant.of(4.0f);
        styleParams.expandX();
        styleParams.right();
        // row() ends the row of the table the dialog's cell is in, if that cell has a table.
        styleParams.row();
        final StyleParams styleParams2 = this.styleFor(this.icon);
        // The icon cell spans 2 columns and has a cy of 99, with both scale modes and font scales set
        // to 1.
        styleParams2.span = 2;
        styleParams2.cy = FloatConstant.of(99.0f);
        styleParams2.grow();
    }

    @Override
    public final void refreshFocus() {
        // Nothing happens while stage is null; otherwise the icon's slider gets the scroll focus.
        final Bounds channel = this.stage;
        if (channel != null) {
            channel.setScrollFocus(this.icon.slider);
        }
    }
}
