/*
 * Stacks an upper button, an expanding chart view and a lower button, and sends their input back
 * to this screen. Handlers are told apart by the index they are built with. InputHandler 0, 1 and
 * 2 serve the chart, the lower button and the upper button, and StatAdjuster 0 and 1 serve the
 * lower and upper button's actions.
 */
package unnamed;

public final class ChartScreen extends BaseScreen {
   public RepeatingTrigger chartState;
   public final FixedOffsetBody chartView;

   public ChartScreen(SpriteSet sprites) {
      this.chartView = new FixedOffsetBody(0.0F, 0.01F, true, sprites.sliderStyle);
      // Clearing both lists drops the view's own input handling, so the InputHandler added below
      // becomes its one listener.
      this.chartView.listeners.clear();
      this.chartView.captureListeners.clear();
      this.chartView.setOffset(1.0F);
      StyledButton lowerButton = new StyledButton(sprites.lowerButtonStyle);
      StyledButton upperButton = new StyledButton(sprites.upperButtonStyle);
      this.setBackground(sprites.background);
      StyleParams cell = this.add(upperButton);
      cell.setWidth(1.0F);
      cell.row();
      cell = this.add(this.chartView);
      cell.expand();
      cell.row();
      cell = this.add(lowerButton);
      cell.setWidth(1.0F);
      cell.row();
      ComponentListener componentListener = new ComponentListener(2, this);
      this.addListener(componentListener);
      InputHandler inputHandler = new InputHandler(this, 0);
      this.chartView.addListener(inputHandler);
      StatAdjuster adjuster = new StatAdjuster(this, 0);
      lowerButton.addListener(new ActionHandler5(1, adjuster));
      inputHandler = new InputHandler(this, 1);
      lowerButton.addListener(inputHandler);
      adjuster = new StatAdjuster(this, 1);
      upperButton.addListener(new ActionHandler5(1, adjuster));
      inputHandler = new InputHandler(this, 2);
      upperButton.addListener(inputHandler);
   }

   public ChartScreen(AbstractScreen context) {
      this((SpriteSet)context.uiRoot.get(SpriteSet.class, "default"));
   }
}
