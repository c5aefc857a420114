/*
 * A singleton listener for a UI style. onSelect registers GAME_UI entries 142 and 143 with the
 * atlas registry, and onActivate builds an AssetHolder from those same two entries, the skin's
 * font and default styles, then stores it in the skin as "default".
 */
package unnamed;

public enum UiSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      AssetType gameUi = AssetType.GAME_UI;
      registry.addToEntry(gameUi, 142);
      registry.addToEntry(gameUi, 143);
   }

   @Override
   public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin assets) {
      AssetHolder style = new AssetHolder();
      AssetType gameUi = AssetType.GAME_UI;
      style.background = assets.getDrawable(gameUi.nameWithIndex(142));
      style.iconStyle = (SpriteSet)assets.get(SpriteSet.class, "default");
      PlayerRecord record = new PlayerRecord();
      record.player = assets.getFont();
      record.settings = new Color(-926365441);
      style.dialogStyle = record;
      record = new PlayerRecord();
      record.player = assets.getFont();
      record.settings = new Color(134217983);
      style.secondaryTexture = record;
      style.sound = (SkinStyle)assets.get(SkinStyle.class, "default");
      style.music = (ComponentHolder)assets.get(ComponentHolder.class, "PARTY");
      // Three rows of one region each are read at [0][0], [1][0] and [2][0] to give the up, over
      // and down images; checked reuses down.
      TextureRegion[][] regions = ProfileCodec.split(assets.getRegion(gameUi.nameWithIndex(143)), 1, 3);
      Brush menuStyle = new Brush();
      menuStyle.up = new TextureRegionDrawable(regions[0][0]);
      menuStyle.over = new TextureRegionDrawable(regions[1][0]);
      menuStyle.down = new TextureRegionDrawable(regions[2][0]);
      menuStyle.checked = menuStyle.down;
      style.effect = menuStyle;
      assets.add("default", style, AssetHolder.class);
   }
}
