/*
 * Builds the game UI style. onSelect requests GAME_UI entries 165 and 166, and onActivate reads
 * both from the skin to fill a ResourceHolder3 registered as "default". Entry 165 becomes a copied
 * drawable in info, and entry 166 is cut into a grid of Brush cells.
 */
package unnamed;

public enum GameUiStyleLoader implements EventListener {
   INSTANCE;

   @Override
   public void onSelect(final AtlasRegistry assetSelection) {
      assetSelection.addToEntry(AssetType.GAME_UI, 165);
      assetSelection.addToEntry(AssetType.GAME_UI, 166);
   }

   @Override
   public void onActivate(final com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
      ResourceHolder3 p = new ResourceHolder3();

      Drawable src = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(165));
      PaddedDrawable copy = null;
      // Each known drawable type gets a new instance built from the source, and any other type
      // throws GameException2.
      if (src instanceof TiledFrameDrawable) {
         copy = new TiledFrameDrawable((TiledFrameDrawable) src);
      } else if (src instanceof TextureRegionDrawable) {
         copy = new TextureRegionDrawable((TextureRegionDrawable) src);
      } else if (src instanceof TexturedPolygon) {
         copy = new TexturedPolygon((TexturedPolygon) src);
      } else if (src instanceof ScaledSpriteActor) {
         ScaledSpriteActor hs = new ScaledSpriteActor((ScaledSpriteActor) src);
         copy = hs;
         ScaledSpriteActor s = (ScaledSpriteActor) src;
         hs.sprite = s.sprite;
         // The copy shares the source sprite and takes its minimum size from the sprite's width
         // and height.
         hs.minWidth = s.sprite.getWidth();
         hs.minHeight = s.sprite.getHeight();
      } else {
         throw new GameException2("Unable to copy, unknown drawable type: " + src.getClass(), 0);
      }
      p.info = copy;

      Brush[][] m = new Brush[3][12];
      TextureRegion[][] split = Splitter.split(skin.getRegion(AssetType.GAME_UI.nameWithIndex(166)), 12, 3);
      // m is fixed at 3 by 12 and filled at the same indices as split, so split must give at most
      // 3 rows of 12.
      for (int x = 0; x < split.length; x++) {
         for (int y = 0; y < split[x].length; y++) {
            TextureRegion r = split[x][y];
            Brush d = new Brush();
            // The same drawable serves as both up and down.
            d.down = d.up = new TextureRegionDrawable(r);
            m[x][y] = d;
         }
      }
      p.cells = m;

      skin.add("default", p, ResourceHolder3.class);
   }
}
