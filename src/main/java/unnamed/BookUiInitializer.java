/*
 * A single enum instance that registers index 169 of the GAME_UI atlas when selected. On
 * activation it builds a BookStyle from skin entries and stores it in the skin under the name
 * default.
 */
package unnamed;

/**
 * Register styles for the book user interface.
 */
public enum BookUiInitializer implements EventListener {
    INSTANCE;

    private BookUiInitializer() {
    }

    @Override
    public final void onSelect(AtlasRegistry stateMap) {
        stateMap.addToEntry(AssetType.GAME_UI, 169);
    }

    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        BookStyle instance = new BookStyle();
        // Reads the drawable for the same GAME_UI index that onSelect registers.
        instance.background = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(169));
        instance.record = new PlayerRecord();
        instance.record.player = skin.getFont();
        instance.record.settings = IdCache.forIndex(-926365441);
        instance.baseStyle = (SkinStyle) skin.get(SkinStyle.class, "default");
        instance.frameStyle = (ComponentHolder) skin.get(ComponentHolder.class, "BOOK");
        instance.activeVisual = (Drawable) ((EnumIndex) skin.get(EnumIndex.class, "default")).indexTable.get(ObjectiveState.ACTIVE);
        skin.add("default", instance, BookStyle.class);
    }
}
