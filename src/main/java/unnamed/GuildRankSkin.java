package unnamed;

public enum GuildRankSkin implements rh0 {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry entries) {
      // Registers regions 127 and 136. onActivate reads both, so the two lists must stay in step.
      entries.addToEntry(AssetType.GAME_UI, 127);
      entries.addToEntry(AssetType.GAME_UI, 136);
   }

   @Override
   public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
      GameAssets assets = new GameAssets();
      q40 icons = new q40();
      assets.icons = icons;
      assets.background = skin.i(AssetType.GAME_UI.regionName(136));
      assets.spriteSet = (SpriteSet)skin.h(SpriteSet.class, "default");
      assets.primaryLabel = new PlayerRecord();
      assets.primaryLabel.font = skin.j();
      assets.primaryLabel.color = IdCache.forIndex(-926365441);
      assets.secondaryLabel = new PlayerRecord();
      assets.secondaryLabel.font = skin.j();
      assets.secondaryLabel.color = IdCache.forIndex(134217983);
      assets.skinStyle = (SkinStyle)skin.h(SkinStyle.class, "default");
      tm0 sheet = skin.getRegion(AssetType.GAME_UI.regionName(127));
      // 2x2 grid of visibility icons
      tm0[][] parts = Splitter.split(new tm0(sheet, 0, 233, 24, 26), 2, 2);
      // parts[row][col] maps the top row to ALL and FRIENDS and the bottom row to ADMINS and
      // GUILD.
      um0 allIcon = new um0(parts[0][0]);
      icons.i(Visibility.ALL, allIcon);
      um0 friendsIcon = new um0(parts[0][1]);
      icons.i(Visibility.FRIENDS, friendsIcon);
      um0 adminsIcon = new um0(parts[1][0]);
      icons.i(Visibility.ADMINS, adminsIcon);
      um0 guildIcon = new um0(parts[1][1]);
      icons.i(Visibility.GUILD, guildIcon);
      // Registered under "default", the same name the style lookups above use.
      skin.add("default", assets, GameAssets.class);
   }
}
