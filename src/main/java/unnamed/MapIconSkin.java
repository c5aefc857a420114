package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default ResultHolder: the map marker of each EntityKind, read by the map renderer.
 */
public enum MapIconSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The index 137 added here must match the one looked up in onActivate.
      registry.addToEntry(AssetType.GAME_UI, 137);
   }

   @Override
   public final void onActivate(Skin skin) {
      EntityKind[] kinds = EntityKind.values();
      // One marker per kind, left to right in declaration order.
      TextureRegion[] markers = Splitter.split(skin.getRegion(AssetType.GAME_UI.nameWithIndex(137)), kinds.length);
      ResultHolder style = new ResultHolder();
      style.holder = new ObjectMap(kinds.length);
      for (int i = 0; i < kinds.length; i++) {
         style.holder.put(kinds[i], markers[i]);
      }
      skin.add("default", style, ResultHolder.class);
   }
}
