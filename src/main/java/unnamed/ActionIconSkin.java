package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default ActionStyle: the icon of each ActionType, read by the sell window and the
 * hint widgets.
 */
public enum ActionIconSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The index 164 added here must match the one looked up in onActivate.
      registry.addToEntry(AssetType.GAME_UI, 164);
   }

   @Override
   public final void onActivate(Skin skin) {
      ActionType[] types = ActionType.values();
      // One icon per action type, left to right in declaration order.
      TextureRegion[] icons = Splitter.split(skin.getRegion(AssetType.GAME_UI.nameWithIndex(164)), types.length);
      ActionStyle style = new ActionStyle();
      for (int i = 0; i < types.length; i++) {
         style.stateMap.put(types[i], new TextureRegionDrawable(icons[i]));
      }
      skin.add("default", style, ActionStyle.class);
   }
}
