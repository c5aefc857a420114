package unnamed;

public final class StatusPanel2 extends BaseScreen {
   public final StyledButton panel;
   public final StatusPanelStyle config;

   public StatusPanel2(AbstractScreen screen) {
      this.config = (StatusPanelStyle)screen.uiRoot.get(StatusPanelStyle.class, "default");
      this.panel = UiFactory.createWindow(screen, this.config.buttonStyle);
      this.setBackground(this.config.background);
      StyleParams cell = this.add(this.panel);
      cell.size(49.0F, 32.0F);
      // The cell is padded left and top by the background's minimum size less 49 by 32, so the
      // panel sits in the bottom-right corner. For example, a background 120 wide gives 71.
      cell.padLeft = FloatConstant.of(this.config.background.minWidth - 49.0F);
      cell.padTop = FloatConstant.of(this.config.background.minHeight - 32.0F);
      cell.right();
      cell.bottom();
   }

   @Override
   public final void draw(Batch2 batch, float parentAlpha) {
      StyledButton panel = this.panel;
      boolean coolingDown = panel.isCoolingDown();
      StatusPanelStyle style = this.config;
      // The background is chosen every frame. The pressed background shows while the button is
      // cooling down or its hover timer runs, and the normal one otherwise.
      this.setBackground(!coolingDown && !panel.hoverTimer.isRunning() ? style.background : style.pressedBackground);
      super.draw(batch, parentAlpha);
   }
}
