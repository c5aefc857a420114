/*
 * Single-instance listener that registers GAME_UI entry 148 when selected. When activated, it
 * builds a ConnectionState2 style from the skin and stores it under "default". The drawable, the
 * font and the default SkinStyle and SpriteSet must already be in the skin, since libGDX's
 * Skin.get throws for a missing resource.
 */
package unnamed;

public enum GameUiLoader implements EventListener {
    INSTANCE;
    
    @Override
    public final void onSelect(
            final AtlasRegistry assetRegistry) {
        assetRegistry.addToEntry(AssetType.GAME_UI, 148);
    }
    
    @Override
    public final void onActivate(
            final com.badlogic.gdx.scenes.scene2d.ui.Skin manager) {
        final ConnectionState2 vector =
                new ConnectionState2();
        // Uses the same GAME_UI index 148 that onSelect registers.
        vector.session =
                manager.getDrawable(AssetType.GAME_UI.nameWithIndex(148));
        vector.credentials =
                (SkinStyle) manager.get(SkinStyle.class, "default");
        final PlayerRecord session = new PlayerRecord();
        vector.handler = session;
        session.player = manager.getFont();
        // RGBA8888 value
        session.settings = IdCache.forIndex(134217983);
        vector.settings =
                (SpriteSet) manager.get(SpriteSet.class, "default");
        final String o = "default";
        // Stored under the ConnectionState2 class key, so it replaces any earlier default
        // ConnectionState2 in this skin.
        manager.add(o, vector, ConnectionState2.class);
    }
    
}
