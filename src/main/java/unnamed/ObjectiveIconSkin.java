package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default EnumIndex: the icon of each ObjectiveState, read by the quest book, the
 * quest board and the party list.
 */
public enum ObjectiveIconSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The index 163 added here must match the one looked up in onActivate.
      registry.addToEntry(AssetType.GAME_UI, 163);
   }

   @Override
   public final void onActivate(Skin skin) {
      ObjectiveState[] states = ObjectiveState.values();
      // One icon per state, left to right in declaration order.
      TextureRegion[] icons = Splitter.split(skin.getRegion(AssetType.GAME_UI.nameWithIndex(163)), states.length);
      EnumIndex index = new EnumIndex();
      for (int i = 0; i < states.length; i++) {
         index.indexTable.put(states[i], new TextureRegionDrawable(icons[i]));
      }
      skin.add("default", index, EnumIndex.class);
   }
}
