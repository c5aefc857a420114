/*
 * Registers a skin style named "large" in two steps. onSelect adds MENU_UI index 125 to the atlas
 * registry, and onActivate uses the drawable under that same type and index as the background.
 * Both text records use the skin's font and differ only in their IdCache settings.
 */
package unnamed;

public enum LargeStyleLoader implements EventListener {

    INSTANCE;

    @Override
    public void onSelect(AtlasRegistry map) {
        map.addToEntry(AssetType.MENU_UI, 125);
    }

    @Override
    public void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        LargeStyle style = new LargeStyle();
        style.background = skin.getDrawable(AssetType.MENU_UI.nameWithIndex(125));
        style.primary = new PlayerRecord();
        style.primary.settings = IdCache.forIndex(-252655361);
        style.primary.player = skin.getFont();
        style.secondary = new PlayerRecord();
        style.secondary.settings = IdCache.forIndex(-421079297);
        style.secondary.player = skin.getFont();
        skin.add("large", style, LargeStyle.class);
    }
}
