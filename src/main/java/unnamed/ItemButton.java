/*
 * Draggable dialog showing an icon cell above an OK button. It is styled by the dialog's "default"
 * ComponentSet and is never smaller than its renderer's minimum size. Once attached to a stage, it
 * gives scroll focus to the icon's slider.
 */
package unnamed;

public final class ItemButton extends DraggableWidget {
   public final FlowLayout background;
   public final IconWidget imgIcon;
   public final ComponentSet style;

   public ItemButton(InfoDialog dialog) {
      super(dialog);
      this.style = (ComponentSet) dialog.uiRoot.get(ComponentSet.class, "default");
      FlowLayout layout = new FlowLayout();
      layout.fill();
      layout.spacing = 12.0F;
      layout.padTop = 8.0F;
      layout.padLeft = 8.0F;
      layout.padBottom = 8.0F;
      layout.padRight = 8.0F;
      this.background = layout;
      // The OK button is built with this box as its handler target, so pressing it acts on this
      // dialog.
      StyledButton btnOk = UiFactory.createWindowWithHandler(dialog, ButtonAction.OK, this);
      this.imgIcon = new IconWidget(this.style.layout);
      this.imgIcon.sendInput(this.background);
      this.applyStyle(this.style.renderer);
      PaddedDrawable renderer = (PaddedDrawable) this.style.renderer;
      this.setMinSize(renderer.minWidth, renderer.minHeight);
      this.setPadding(65.0F, 23.0F, 15.0F, 23.0F);
      StyleParams params = this.paramsFor(this.imgIcon);
      params.center();
      params.padBottom = FloatConstant.of(10.0F);
      // The span of 1 is kept in span and reused for the button's cell, so both rows span one
      // column.
      Integer span = params.span = 1;
      // This ends the icon's row, which puts the button below the icon.
      params.row();
      params = this.paramsFor(btnOk);
      params.expand();
      params.span = span;
   }

   /** Sizes the box to its content and puts it on the stage's root. */
   public final void showDialog(Bounds stage) {
      // The size comes from getRatio() and getLevel(), read just before the box is attached.
      this.setSize(this.getRatio(), this.getLevel());
      this.attachToTarget(stage);
   }

   @Override
   public final void attachTo(NodeGroup group) {
      super.attachTo(group);
      // Scroll focus is set only when attaching actually placed the box on a stage.
      if (super.stage != null) {
         super.stage.setScrollFocus(this.imgIcon.slider);
      }
   }
}
