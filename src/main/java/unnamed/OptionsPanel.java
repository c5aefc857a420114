/*
 * Draggable panel that holds three sections, of which one is shown at a time in contentTable. Its
 * buttons are placed in buttonBar. Five buttons across the sections each get a listener that
 * carries this panel and its own index. refreshLayout returns the panel to the first section, and
 * the constructor ends by calling it. attachTo gives focus according to which section is shown.
 */
package unnamed;

public final class OptionsPanel extends DraggableWidget {
   public final AvatarResources style;
   public final TownBoardDialog firstSection;
   public final DeleteDialog secondSection;
   public final CreatePostDialog thirdSection;
   public final Layout contentTable;
   public final LinearLayout2 buttonBar;
   public StatusListener state;

   public OptionsPanel(AbstractScreen context) {
      super(context);
      this.style = (AvatarResources) context.uiRoot.get(AvatarResources.class, "default");
      this.firstSection = new TownBoardDialog(this);
      this.secondSection = new DeleteDialog(this);
      this.thirdSection = new CreatePostDialog(this);
      Layout table = new Layout();
      table.fill();
      this.contentTable = table;
      LinearLayout2 bar = new LinearLayout2();
      bar.weight = 1.0F;
      bar.spacing = 5.0F;
      bar.setFillWidth();
      this.buttonBar = bar;
      // The panel starts with a DefaultState2 as its listener state.
      this.state = new DefaultState2();
      this.applyStyle(this.style.primaryTexture);
      this.setMinSize(this.style.primaryTexture.minWidth, this.style.primaryTexture.minHeight);
      this.setPadding(13.0F, 14.0F, 9.0F, 13.0F);
      StyleParams params = this.paramsFor(this.contentTable);
      params.center();
      params.row();
      params = this.paramsFor(this.buttonBar);
      params.fillY();
      params.padTop = FloatConstant.of(8.0F);
      // Each of the five buttons gets an ActionHandler holding this panel and a distinct index
      // from 0 to 4, wrapped in an ActionHandler5 built with 1.
      this.firstSection.okButton.addListener(new ActionHandler5(1, new ActionHandler(this, 0)));
      this.secondSection.deleteButton.addListener(new ActionHandler5(1, new ActionHandler(this, 1)));
      this.secondSection.cancelButton.addListener(new ActionHandler5(1, new ActionHandler(this, 2)));
      this.thirdSection.okButton.addListener(new ActionHandler5(1, new ActionHandler(this, 3)));
      this.thirdSection.cancelButton.addListener(new ActionHandler5(1, new ActionHandler(this, 4)));
      this.refreshLayout();
   }

   // The name some callers use for attachToTarget.
   public final void show(Bounds stage) {
      this.attachToTarget(stage);
   }

   @Override
   public final void attachTo(NodeGroup group) {
      super.attachTo(group);
      if (this.stage != null) {
         Actor selected = this.contentTable.content;
         TownBoardDialog section = this.firstSection;
         // Focus follows the shown section: the first gives its item list's slider the target, and
         // the third gives keyboard focus to its body field.
         if (selected == section) {
            this.stage.setTarget(section.itemList.slider);
         }

         if (this.contentTable.content == this.thirdSection) {
            this.stage.setKeyboardFocus(this.thirdSection.body);
         }
      }

   }

   /**
    * Goes back to the first section. The list's progress is reset to 0, the bar is emptied and
    * refilled with that section's OK and Cancel buttons, and the primary texture is applied again.
    * The order matters because reset2 clears the buttons of any section shown before.
    */
   public final void refreshLayout() {
      TownBoardDialog section = this.firstSection;
      section.itemList.setProgress(0.0F);
      LinearLayout2 bar = this.buttonBar;
      bar.reset2();
      bar.addChild(section.okButton);
      bar.addChild(section.cancelButton);
      this.contentTable.setContent(section);
      this.applyStyle(this.style.primaryTexture);
      // The focus target is set only when the panel is already on a stage; otherwise attachTo does
      // it later.
      if (this.stage != null) {
         this.stage.setTarget(section.itemList.slider);
      }

   }
}
