package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default ParamsHolder, the button of the message list (ListPanel) that steps to
 * the next message: GAME_UI entry 155 holds its up and down images side by side.
 */
public enum ListPanelSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The same index onActivate reads.
      registry.addToEntry(AssetType.GAME_UI, 155);
   }

   @Override
   public final void onActivate(Skin skin) {
      TextureRegion[] images = Splitter.split(skin.getRegion(AssetType.GAME_UI.nameWithIndex(155)), 2);
      ParamsHolder style = new ParamsHolder();
      style.params = new Brush();
      style.params.up = new TextureRegionDrawable(images[0]);
      style.params.down = new TextureRegionDrawable(images[1]);
      skin.add("default", style, ParamsHolder.class);
   }
}
