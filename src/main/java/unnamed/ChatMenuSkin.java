/*
 * Registers two MENU_UI atlas entries on select and, on activate, builds the default ContextBundle
 * from those same two drawables, the skin font, two IdCache values and a PIXEL drawable, then adds
 * it to the skin under the name default.
 */
package unnamed;

public enum ChatMenuSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      AssetType assetType = AssetType.MENU_UI;
      // Indices 118 and 119 are the ones onActivate looks up, so a change here must be matched
      // there.
      registry.addToEntry(assetType, 118);
      registry.addToEntry(assetType, 119);
   }

   @Override
   public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
      ContextBundle contextBundle = new ContextBundle();
      AssetType assetType = AssetType.MENU_UI;
      contextBundle.context = skin.getDrawable(assetType.nameWithIndex(118));
      contextBundle.window = new PlayerRecord();
      contextBundle.window.player = skin.getFont();
      contextBundle.window.settings = IdCache.forIndex(-252655361);
      contextBundle.layer = new DataStore();
      contextBundle.layer.context = skin.getDrawable(assetType.nameWithIndex(119));
      contextBundle.layer.store = skin.newDrawable("PIXEL", IdCache.forIndex(-1260591361));
      skin.add("default", contextBundle, ContextBundle.class);
   }
}
