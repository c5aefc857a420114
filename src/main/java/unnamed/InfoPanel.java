/*
 * Builds a panel with a left column of four styled rows and a text widget, a header image filling
 * the remaining space, and a hidden connect dialog laid over it at a fixed spot. All styles and
 * the header image come from the config bundle passed in.
 */
package unnamed;

public final class InfoPanel extends BaseScreen {
    public final ConfigBundle2 config;
    public final ImageWidget header;
    public final ConnectDialog body;
    public final DialogWindow icon;
    public final StyledButton firstRow, secondRow, thirdRow, fourthRow;

    public InfoPanel(InfoDialog holder, ConfigBundle2 config) {
        this.config = config;
        this.header = new ImageWidget(null, ViewportScaler.NONE, 0);
        // The image is taken from the config's source once, so a later change to the source shows
        // only if setImage is called again.
        this.header.setImage((Drawable) this.config.header.source.get());
        this.body = new ConnectDialog(holder, this.config.bodyStyle);
        // Starts hidden, and nothing in this class shows it.
        this.body.visible = false;
        this.icon = new DialogWindow(null, this.config.iconStyle);
        this.firstRow = WidgetFactory.createWindow(holder, this.config.firstRowStyle);
        this.secondRow = WidgetFactory.createWindow(holder, this.config.secondRowStyle);
        this.thirdRow = WidgetFactory.createWindow(holder, this.config.thirdRowStyle);
        this.fourthRow = WidgetFactory.createWindow(holder, this.config.fourthRowStyle);
        // The rows sit in a nested table so that the column's spacing is set on its own: 15 above
        // the fourth row, 3 above the icon, and 15 to the left of the whole column.
        BaseScreen elements = new BaseScreen();
        elements.addCell(this.firstRow).row();
        elements.addCell(this.secondRow).row();
        elements.addCell(this.thirdRow).row();
        StyleParams params = elements.addCell(this.fourthRow);
        params.spaceTop = FloatConstant.of(15.0F);
        params.row();
        params = elements.addCell(this.icon);
        params.spaceTop = FloatConstant.of(3.0F);
        params.expandX();
        params.row();
        params = this.addCell(elements);
        params.spaceLeft = FloatConstant.of(15.0F);
        params.fill();
        params = this.addCell(this.header);
        params.center();
        params.fill();
        params.expand();
        // Added as a plain child rather than a cell, so the table layout does not place it; update
        // sets its position on every call.
        this.addChild(this.body);
    }

    @Override
    public final void update() {
        super.update();
        this.body.setPosition(255.0F, 28.0F);
    }
}
