/*
 * Builds the default EquipmentSlots style from two GAME_UI atlas entries: entry 125 is split into
 * rows, each giving a two-state button Brush for one slot, and two 17 by 32 areas of entry 127
 * give the head and chest styles.
 */
package unnamed;

public enum GameUiSkin4 implements EventListener {
   INSTANCE;

   /**
    * regions[0] is the up image, and regions[1] serves both over and down. At least two
    * regions are needed.
    */
   public static Brush createStyle(TextureRegion[] regions) {
      Brush style = new Brush();
      style.up = new TextureRegionDrawable(regions[0]);
      style.down = style.over = new TextureRegionDrawable(regions[1]);
      return style;
   }

   @Override
   public final void onSelect(AtlasRegistry registry) {
      AssetType assetType = AssetType.GAME_UI;
      registry.addToEntry(assetType, 125);
      registry.addToEntry(assetType, 127);
   }

   @Override
   public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
      EquipmentSlots equipmentSlots = new EquipmentSlots();
      AssetType assetType = AssetType.GAME_UI;
      // Rows 0 to 10 of the split are used in turn for eleven slots, so the split must yield at
      // least eleven rows of at least two regions each.
      TextureRegion[][] temp = Splitter.split(skin.getRegion(assetType.nameWithIndex(125)), 2, 11);
      equipmentSlots.legs = createStyle(temp[0]);
      equipmentSlots.feet = createStyle(temp[1]);
      equipmentSlots.hands = createStyle(temp[2]);
      equipmentSlots.neck = createStyle(temp[3]);
      equipmentSlots.ringLeft = createStyle(temp[4]);
      equipmentSlots.ringRight = createStyle(temp[5]);
      equipmentSlots.mainHand = createStyle(temp[6]);
      equipmentSlots.offHand = createStyle(temp[7]);
      equipmentSlots.back = createStyle(temp[8]);
      equipmentSlots.waist = createStyle(temp[9]);
      equipmentSlots.ammo = createStyle(temp[10]);
      TextureRegion gamePanel = skin.getRegion(assetType.nameWithIndex(127));
      // The head and chest areas sit side by side at x 0 and x 17, y 259, inside the region for
      // entry 127, and each goes through splitRow with 2.
      equipmentSlots.head = createStyle(Splitter.splitRow(new TextureRegion(gamePanel, 0, 259, 17, 32), 2));
      equipmentSlots.chest = createStyle(Splitter.splitRow(new TextureRegion(gamePanel, 17, 259, 17, 32), 2));
      skin.add("default", equipmentSlots, EquipmentSlots.class);
   }
}
