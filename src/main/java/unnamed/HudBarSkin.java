package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the four bars of the status HUD as Overlay styles named "HP", "TP", "SP" and "XP".
 * GAME_UI entry 145 holds one row per bar, in that order, of three tiles: the outline (borderA),
 * the fill (borderB) and the box behind the value text (atlas).
 */
public enum HudBarSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The same index onActivate reads.
      registry.addToEntry(AssetType.GAME_UI, 145);
   }

   @Override
   public final void onActivate(Skin skin) {
      String[] names = { "HP", "TP", "SP", "XP" };
      TextureRegion[][] rows = Splitter.split(skin.getRegion(AssetType.GAME_UI.nameWithIndex(145)), 3, names.length);
      for (int i = 0; i < names.length; ++i) {
         Overlay bar = new Overlay();
         bar.borderA = rows[i][0];
         bar.borderB = rows[i][1];
         bar.atlas = new TextureRegionDrawable(rows[i][2]);
         bar.font = new PlayerRecord();
         bar.font.player = skin.getFont();
         // Placeholder colour for the value text.
         bar.font.settings = Color.WHITE;
         skin.add(names[i], bar, Overlay.class);
      }
   }
}
