/*
 * Builds the default GameAssets style. onSelect asks the atlas registry for two GAME_UI regions,
 * 127 and 136. onActivate later reads those same regions back from the skin, so it relies on them
 * being present there, and registers the finished bundle under the name default.
 */
package unnamed;

public enum GuildRankSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry entries) {
      entries.addToEntry(AssetType.GAME_UI, 127);
      entries.addToEntry(AssetType.GAME_UI, 136);
   }

   @Override
   public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
      GameAssets assets = new GameAssets();
      ObjectMap icons = new ObjectMap();
      assets.settings = icons;
      assets.account = (PaddedDrawable) skin.getDrawable(AssetType.GAME_UI.regionName(136));
      assets.character = (SpriteSet)skin.get(SpriteSet.class, "default");
      assets.inventory = new PlayerRecord();
      assets.inventory.player = skin.getFont();
      // inventory and hat share the skin's font and differ only in the color taken from IdCache.
      assets.inventory.settings = IdCache.forIndex(-926365441);
      assets.hat = new PlayerRecord();
      assets.hat.player = skin.getFont();
      assets.hat.settings = IdCache.forIndex(134217983);
      assets.hair = (SkinStyle)skin.get(SkinStyle.class, "default");
      TextureRegion sheet = skin.getRegion(AssetType.GAME_UI.regionName(127));
      // 2x2 grid of visibility icons
      TextureRegion[][] parts = Splitter.split(new TextureRegion(sheet, 0, 233, 24, 26), 2, 2);
      // Cell [0][0] is ALL, [0][1] is FRIENDS, [1][0] is ADMINS and [1][1] is GUILD. The icons map
      // is the same object as assets.settings, so these puts fill the bundle.
      TextureRegionDrawable allIcon = new TextureRegionDrawable(parts[0][0]);
      icons.put(Visibility.ALL, allIcon);
      TextureRegionDrawable friendsIcon = new TextureRegionDrawable(parts[0][1]);
      icons.put(Visibility.FRIENDS, friendsIcon);
      TextureRegionDrawable adminsIcon = new TextureRegionDrawable(parts[1][0]);
      icons.put(Visibility.ADMINS, adminsIcon);
      TextureRegionDrawable guildIcon = new TextureRegionDrawable(parts[1][1]);
      icons.put(Visibility.GUILD, guildIcon);
      skin.add("default", assets, GameAssets.class);
   }
}
