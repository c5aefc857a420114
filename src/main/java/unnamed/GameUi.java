/*
 * Singleton listener that registers GAME_UI region 131 when selected. When activated, it cuts that
 * region into one drawable per ChatChannel4 and registers a SkinHolder as the skin's "default"
 * entry for that class. The region must already be in the skin when onActivate runs.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum GameUi implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      registry.addToEntry(AssetType.GAME_UI, 131);
   }

   @Override
   public final void onActivate(Skin skin) {
      ChatChannel4[] channels = ChatChannel4.values();
      TextureRegion region = skin.getRegion(AssetType.GAME_UI.nameWithIndex(131));
      // Splits an 82-pixel-wide strip that starts at x=1 with arguments 1 and 8. The loop below
      // reads regions[i][0] for each ChatChannel4 constant, so the split must give at least one
      // row per constant.
      TextureRegion[][] regions = Splitter.split(new TextureRegion(region, 1, 0, 82, region.regionHeight), 1, 8);
      SkinHolder holder = new SkinHolder();

      for(int i = 0; i < channels.length; ++i) {
         ChatChannel4 channel = channels[i];
         TextureRegionDrawable drawable = new TextureRegionDrawable(regions[i][0]);
         holder.cache.put(channel, drawable);
      }

      // The text style takes the skin's font, black text, and two PIXEL drawables tinted through
      // IdCache.
      holder.drawable = new DrawStyle();
      holder.drawable.config = skin.getFont();
      holder.drawable.skin = Color.BLACK;
      holder.drawable.drawB = skin.newDrawable("PIXEL", IdCache.forIndex(1413360383));
      holder.drawable.drawC = skin.newDrawable("PIXEL", IdCache.forIndex(2102731263));
      skin.add("default", holder, SkinHolder.class);
   }
}
