/*
 * Stateless singleton listener that prepares a sell window style: on select it registers GAME_UI
 * index 160 with the atlas registry, and on activate it builds a StyleConfig from the skin and
 * stores it under "default".
 */
package unnamed;

public enum SellWindowBuilder implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry stateMap) {
        stateMap.addToEntry(AssetType.GAME_UI, 160);
    }

    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin window) {
        StyleConfig style = new StyleConfig();
        // Uses the same GAME_UI index 160 that onSelect adds to the registry, so the skin must
        // already hold that drawable.
        style.background = window.getDrawable(AssetType.GAME_UI.nameWithIndex(160));
        ActionStyle actionStyle = (ActionStyle) window.get(ActionStyle.class, "default");
        Drawable sellIcon = (Drawable) actionStyle.stateMap.get(ActionType.SELL);
        Drawable okIcon = (Drawable) actionStyle.stateMap.get(ActionType.OK);
        style.playerRecord = new PlayerRecord();
        style.playerRecord.settings = IdCache.forIndex(-926365441);
        // The player record takes the skin's font.
        style.playerRecord.player = window.getFont();
        ExtendedCell cellStyle = (ExtendedCell) window.get(ExtendedCell.class, "default");
        // Registered under "default" for StyleConfig, so later lookups of that type and name
        // return this style.
        window.add("default", style, StyleConfig.class);
    }
}
