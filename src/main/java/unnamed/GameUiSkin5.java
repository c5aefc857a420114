/*
 * Registers entry 126 of the game UI atlas, then builds a default StageHolder style from it. The
 * style uses the first 18 rows of that region as its drawable, the skin's font, and black.
 */
package unnamed;

public enum GameUiSkin5 implements EventListener {
   INSTANCE;

   public final void onSelect(AtlasRegistry registry) {
      registry.addToEntry(AssetType.GAME_UI, 126);
   }

   public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
      StageHolder holder = new StageHolder();
      TextureRegion texture = skin.getRegion(AssetType.GAME_UI.nameWithIndex(126));
      holder.scene = new TextureRegionDrawable(new TextureRegion(texture, 0, 0, texture.regionWidth, 18));
      holder.view = new PlayerRecord();
      holder.view.player = skin.getFont();
      holder.view.settings = Color.BLACK;
      skin.add("default", holder, StageHolder.class);
   }
}
