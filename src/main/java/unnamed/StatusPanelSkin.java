package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default StatusPanelStyle: the status panel's background, normal and pressed, and
 * the style of its button.
 */
public enum StatusPanelSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The indices 130 and 133 added here must match the ones looked up in onActivate.
      registry.addToEntry(AssetType.GAME_UI, 130);
      registry.addToEntry(AssetType.GAME_UI, 133);
   }

   @Override
   public final void onActivate(Skin skin) {
      StatusPanelStyle style = new StatusPanelStyle();
      // Two tiles side by side: the normal background, then the pressed one.
      TextureRegion[] backgrounds = Splitter.split(skin.getRegion(AssetType.GAME_UI.nameWithIndex(130)), 2);
      style.background = new TextureRegionDrawable(backgrounds[0]);
      style.pressedBackground = new TextureRegionDrawable(backgrounds[1]);
      // Two tiles: up, then down, which also serves as over.
      TextureRegion[] button = Splitter.split(skin.getRegion(AssetType.GAME_UI.nameWithIndex(133)), 2);
      style.buttonStyle = new Brush();
      style.buttonStyle.up = new TextureRegionDrawable(button[0]);
      style.buttonStyle.over = style.buttonStyle.down = new TextureRegionDrawable(button[1]);
      skin.add("default", style, StatusPanelStyle.class);
   }
}
