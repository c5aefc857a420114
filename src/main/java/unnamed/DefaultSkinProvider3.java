/*
 * Singleton listener that adds a game UI entry to the atlas registry on select, then on activate
 * splits that region into a RegionList registered as the skin's "default" style.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum DefaultSkinProvider3 implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry atlasRegistry) {
      atlasRegistry.addToEntry(AssetType.GAME_UI, -2147483510);
   }

   @Override
   public final void onActivate(Skin skin) {
      int[] ids = Enums.values(15);
      // The region is read back under the same index onSelect added, and Splitter.split gets four
      // times the length of the Enums.values(15) array.
      TextureRegion[] button = Splitter.split(skin.getRegion(AssetType.GAME_UI.nameWithIndex(-2147483510)), ids.length * 4);
      RegionList buttonStyle = new RegionList();
      buttonStyle.regions = button;
      skin.add("default", buttonStyle, RegionList.class);
   }
}
