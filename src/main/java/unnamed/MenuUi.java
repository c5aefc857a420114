/*
 * Singleton listener that registers one MENU_UI region when selected. When activated, it splits
 * that region into two frames per AccountAction and registers a SlotTable of button brushes as the
 * skin's "default".
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum MenuUi implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry home) {
      AssetType assetType = AssetType.MENU_UI;
      // The same index is hard-coded in onActivate's nameWithIndex lookup, so both places must
      // change together.
      int index = -2147483534;
      home.addToEntry(assetType, index);
   }

   @Override
   public final void onActivate(Skin skin) {
      AccountAction[] actions = AccountAction.values();
      TextureRegion region = skin.getRegion(AssetType.MENU_UI.nameWithIndex(-2147483534));
      TextureRegion[][] regions = Splitter.split(region, 2, actions.length);
      SlotTable slotTable = new SlotTable();

      for(int i = 0; i < actions.length; ++i) {
         Brush brush = new Brush();
         brush.up = new TextureRegionDrawable(regions[i][0]);
         // Frame 1 serves both the pressed and the checked state; frame 0 is the idle look.
         brush.checked = brush.down = new TextureRegionDrawable(regions[i][1]);
         AccountAction action = actions[i];
         slotTable.table.put(action, brush);
      }

      skin.add("default", slotTable, SlotTable.class);
   }
}
