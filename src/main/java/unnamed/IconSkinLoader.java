/*
 * Skin loader singleton for 14 two-frame icons. onSelect queues icon atlas entries 101 to 114.
 * onActivate splits each of those regions into frames and stores them, keyed by icon number, in a
 * ContextHolder registered as "default".
 */
package unnamed;

public enum IconSkinLoader implements EventListener {
  INSTANCE;

  @Override
  public final void onSelect(AtlasRegistry assets) {
    for (int i = 0; i < 14; ++i) {
      assets.addToEntry(AssetType.ICONS, i + 101);
    }

  }

  @Override
  public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
    ContextHolder style = new ContextHolder();
    style.context = new IntObjectMap();

    for (int i = 0; i < 14; ++i) {
      // Sized for two frames, matching the split count passed below.
      Drawable[] frames = new Drawable[2];
      TextureRegion[] regions = Splitter.split(skin.getRegion(AssetType.ICONS.nameWithIndex(i + 101)), 2);

      for (int frame = 0; frame < regions.length; ++frame) {
        frames[frame] = new TextureRegionDrawable(regions[frame]);
      }

      // Icons are keyed from 1.
      style.context.put(i + 1, frames);
    }

    skin.add("default", style, ContextHolder.class);
  }
}
