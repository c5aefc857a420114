/*
 * Builds a table with two labels, a scroll widget wrapping a third, wrapped label padded by 6 on
 * each side, and delete and cancel buttons made from the screen's default styles. The first two
 * labels share the cell defaults: left aligned, 20 below, bx 136 and by 10. The defaults are reset
 * before the scroll widget's row, so that cell takes only its own fill and top padding.
 */
package unnamed;

public final class DeleteDialog extends BaseScreen {
    public final DialogWindow labelA;
    public final DialogWindow labelB;
    public final DialogWindow labelC;
    public final IconWidget scrollBar;
    public final StyledButton deleteButton;
    public final StyledButton cancelButton;
    public int scrollOffset;

    public DeleteDialog(OptionsPanel parent) {
        AbstractScreen g = parent.owner;
        AvatarResources registry = parent.style;
        this.labelA = new DialogWindow(null, registry.textureSet);
        this.labelB = new DialogWindow(null, registry.textureSet);
        this.labelC = new DialogWindow(null, registry.textureSet);
        this.labelC.setWrap(true);
        this.labelC.setAlignment(10);
        this.scrollBar = new IconWidget(registry.group);
        Layout config = new Layout(this.labelC);
        config.invalidate();
        // One FloatConstant instance serves all four padding sides.
        FloatConstant padding = FloatConstant.of(6.0f);
        config.padTop = padding;
        config.padLeft = padding;
        config.padBottom = padding;
        config.padRight = padding;
        this.scrollBar.setWidget(config);
        this.deleteButton = UiFactory.createWindowFromDefault(g, ButtonAction.DELETE);
        this.cancelButton = UiFactory.createWindowFromDefault(g, ButtonAction.CANCEL);
        StyleParams cell = this.defaults;
        cell.left();
        cell.spaceBottom(20.0f);
        cell.bx = FloatConstant.of(136.0f);
        cell.by = FloatConstant.of(10.0f);
        this.add(this.labelA).row();
        this.add(this.labelB).row();
        // Without this reset, the scroll cell would inherit the labels' left alignment, bottom
        // spacing and bx and by values.
        this.defaults.reset();
        StyleParams scrollCell = this.add(this.scrollBar);
        scrollCell.fillX();
        scrollCell.padTop(5.0f);
    }
}
