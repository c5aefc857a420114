/*
 * Single-instance listener for the menu skin. onSelect adds entry 118 of MENU_UI to the atlas.
 * onActivate builds a style whose background is that same entry's drawable and whose record uses
 * the skin's font, then stores it under "default".
 */
package unnamed;

public enum MenuSkinLoader implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry assets) {
        assets.addToEntry(AssetType.MENU_UI, 118);
    }

    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        LinkedEntry style = new LinkedEntry();
        style.background = skin.getDrawable(AssetType.MENU_UI.nameWithIndex(118));
        style.owner = new PlayerRecord();
        style.owner.player = skin.getFont();
        style.owner.settings = IdCache.forIndex(-252655361);
        skin.add("default", style, LinkedEntry.class);
    }
}
