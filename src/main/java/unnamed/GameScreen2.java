/*
 * A panel that stacks three parts: a HudPanel header, a table of tile actors and a ChartScreen.
 * The constructor builds a 4x8 grid of SelectableActors but puts only the first two rows into the
 * table. It then adds the three parts and attaches the refresh, selection and interaction
 * handlers. onShow gives keyboard focus to the ChartScreen. showEntry fills the header from spell
 * data, or clears it when the id is not positive.
 */
package unnamed;

public final class GameScreen2 extends WidgetBase {
   /**
    * showEntry reads this to show or hide the header's left and right slots, so it must be set
    * before that call to take effect.
    */
   public boolean dirty;
   public final AbstractScreen game;
   public final ResourceHolder skin;
   public final HudPanel header;
   public final ChartScreen stage;
   public final BaseScreen table;
   public final SelectableActor[][] tiles;
   public final ComponentHost input;
   public ScreenLayout layout;

   public GameScreen2(AbstractScreen game) {
      this.game = game;
      this.skin = (ResourceHolder)game.uiRoot.get(ResourceHolder.class, "default");
      this.header = new HudPanel(this);
      this.header.bottomBar.setValue(0);
      this.header.middleBar.setValue(0);
      this.stage = new ChartScreen(game);
      this.stage.chartView.step = 0.5F;
      // Indexed [x][y] with x from 0 to 3 and y from 0 to 7. Index numbers run so that [x][y] gets
      // x*8+y; for example, [1][2] gets 10.
      this.tiles = new SelectableActor[4][8];
      this.input = new ComponentHost();
      this.input.lifetime = 0;
      this.layout = new ProfileInstallReporter();
      this.table = new BaseScreen();
      this.table.defaults.setScale(1.0F);
      int index = 0;

      for (int x = 0; x < 4; x++) {
         for (int y = 0; y < 8; y++) {
            SelectableActor tile = new SelectableActor(this, index++);
            this.tiles[x][y] = tile;
            // only the first two rows are shown in the table
            if (x < 2) {
               // index - 1 is this tile's own number, because index was post-incremented above.
               // Only indices 0-15 reach this line, so skin.neighbors needs at least 16 entries.
               tile.hovered = this.skin.neighbors[index - 1];
               this.table.add(tile).size(44.0F, 51.0F);
            }
         }

         // Ends a table row after each shown row of eight, giving two rows of 44x51 cells.
         if (x < 2) {
            this.table.row();
         }
      }

      this.touchMode = 1;
      this.setBackground(this.skin.origin);
      // Assumes the skin's origin drawable is a PaddedDrawable, or the cast throws. The panel's
      // size is taken from its minimum width and height.
      PaddedDrawable padded = (PaddedDrawable)this.skin.origin;
      this.setSize(padded.minWidth, padded.minHeight);
      StyleParams headerParams = this.add(this.header);
      headerParams.offset(9.0F);
      headerParams.setWidth(81.0F);
      headerParams.expand();
      headerParams.fill();
      StyleParams tableParams = this.add(this.table);
      tableParams.center();
      tableParams.grow();
      tableParams.fill();
      tableParams.offset(0.0F);
      StyleParams stageParams = this.add(this.stage);
      stageParams.expand();
      stageParams.offset(1.0F);
      stageParams.margin(5.0F);
      RefreshConsumer refresh = new RefreshConsumer(this, 0);
      this.addHandler(new ComponentListener(0, refresh));
      Actor actor = this.stage.chartView;
      RefreshConsumer refreshChart = new RefreshConsumer(this, 1);
      actor.addListener(new ActionHandler5(1, refreshChart));
      ComponentHost inputHost = this.input;
      BaseScreen table;
      // The table is assigned inline so the selection and interaction handlers both get the same
      // table instance.
      inputHost.attach(new SelectionHandler(this, table = this.table));
      InteractionHandler interaction = new InteractionHandler(this, table, 4);
      inputHost.children.add(interaction);
   }

   @Override
   public final void onShow() {
      // The inherited stage field is a different field from this class's ChartScreen named stage.
      // Focus is set only when the inherited one is not null.
      Bounds input = super.stage;
      if (input != null) {
         input.setKeyboardFocus(this.stage);
      }
   }

   public final void showEntry(int entryId, int slot) {
      HudPanel header = this.header;
      // Any id of zero or less clears the header: no text, value 0, both slots hidden, no
      // drawable.
      if (entryId <= 0) {
         header.topBar.setText(null);
         header.bottomBar.setValue(0);
         header.leftSlot.visible = false;
         header.rightSlot.visible = false;
         header.labelStyle.setDrawable(null);
      } else {
         AbstractScreen screen = this.game;
         ConfigSnapshot config = screen.getViewport().getSpellData(entryId);
         String name = config.name;
         // pendingCount is set to the entry id itself.
         header.pendingCount = entryId;
         header.topBar.setText(name);
         header.bottomBar.setValue(slot);
         header.leftSlot.visible = this.dirty;
         header.rightSlot.visible = this.dirty;
         // Looks up drawables by the config's cost. When nothing is found, labelStyle keeps
         // whatever drawable it had before.
         Drawable[] drawables = (Drawable[])((ContextHolder)screen.uiRoot.get(ContextHolder.class, "default"))
            .context
            .get(config.cost);
         if (drawables != null) {
            header.labelStyle.setDrawable(drawables[0]);
         }
      }
   }
}
