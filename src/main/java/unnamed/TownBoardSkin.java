package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default AvatarResources, the look of the town board (OptionsPanel): the
 * background of its list view from GAME_UI entry 153 and that of its other views from entry 154,
 * the default text field style for a new post, the label style of the posts and the shared
 * spinner style of its lists.
 */
public enum TownBoardSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The same indices onActivate reads.
      registry.addToEntry(AssetType.GAME_UI, 153);
      registry.addToEntry(AssetType.GAME_UI, 154);
   }

   @Override
   public final void onActivate(Skin skin) {
      AvatarResources style = new AvatarResources();
      style.primaryTexture = new TextureRegionDrawable(skin.getRegion(AssetType.GAME_UI.nameWithIndex(153)));
      style.secondaryTexture = new TextureRegionDrawable(skin.getRegion(AssetType.GAME_UI.nameWithIndex(154)));
      style.layout = (DrawStyle) skin.get(DrawStyle.class, "DEFAULT");
      PlayerRecord text = new PlayerRecord();
      text.player = skin.getFont();
      // Placeholder colour: the light grey of the other panels' texts.
      text.settings = IdCache.forIndex(-926365441);
      style.textureSet = text;
      style.group = (SpriteSet) skin.get(SpriteSet.class, "default");
      skin.add("default", style, AvatarResources.class);
   }
}
