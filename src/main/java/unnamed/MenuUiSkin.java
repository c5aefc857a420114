/*
 * Registers MENU_UI entries 111 and 122 on select, and on activate builds the default SlotBinding:
 * a PacketReader holding the drawable for 111, two 17 by 16 areas of entry 122 and a PlayerRecord
 * with the skin font and an IdCache value, plus the skin's default ListPair as source.
 */
package unnamed;

public enum MenuUiSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      AssetType assetType = AssetType.MENU_UI;
      registry.addToEntry(assetType, 111);
      registry.addToEntry(assetType, 122);
   }

   @Override
   public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
      SlotBinding slotBinding = new SlotBinding();
      AssetType assetType = AssetType.MENU_UI;
      TextureRegion gamePanel = skin.getRegion(assetType.nameWithIndex(122));
      slotBinding.target = new PacketReader();
      // A default ListPair must already be in the skin when this runs.
      slotBinding.source = (ListPair)skin.get(ListPair.class, "default");
      slotBinding.target.bufferHandle = skin.getDrawable(assetType.nameWithIndex(111));
      // config and readHandler come from adjacent 17 by 16 areas at x 252 and x 233, both at y 39.
      slotBinding.target.config = new TextureRegionDrawable(new TextureRegion(gamePanel, 252, 39, 17, 16));
      slotBinding.target.readHandler = new TextureRegionDrawable(new TextureRegion(gamePanel, 233, 39, 17, 16));
      PacketReader buffer = slotBinding.target;
      PlayerRecord streamHolder = new PlayerRecord();
      buffer.streamHolder = streamHolder;
      streamHolder.settings = IdCache.forIndex(-1264546561);
      ((PlayerRecord)slotBinding.target.streamHolder).player = skin.getFont();
      skin.add("default", slotBinding, SlotBinding.class);
   }
}
