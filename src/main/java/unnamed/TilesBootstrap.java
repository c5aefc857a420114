/*
 * Single-instance hook that registers a TILES atlas entry and then adds that entry's drawable to
 * the skin as the default DrawableHolder style.
 */
package unnamed;

public enum TilesBootstrap implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry entityRegistry) {
        // onActivate reads the drawable by the same index, so the name it builds matches the entry
        // added here.
        entityRegistry.addToEntry(AssetType.TILES, -2147483548);
    }

    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        DrawableHolder tileViewStyle = new DrawableHolder();
        tileViewStyle.drawable = skin.getDrawable(AssetType.TILES.nameWithIndex(-2147483548));
        skin.add("default", tileViewStyle, DrawableHolder.class);
    }
}
