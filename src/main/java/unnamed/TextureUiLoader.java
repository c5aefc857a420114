/*
 * Single-instance listener that registers GAME_UI entry 149 on select. When activated, it builds a
 * PageState from that image and stores it in the skin as "default". The image region is cut into
 * two drawables keyed by RenderMode, and these are paired with a label style that uses the skin
 * font and with the default SkinStyle.
 */
package unnamed;

public enum TextureUiLoader implements EventListener {
    INSTANCE;
    
    @Override
    public final void onSelect(
            final AtlasRegistry assetRegistry) {
        assetRegistry.addToEntry(AssetType.GAME_UI, 149);
    }
    
    @Override
    public final void onActivate(
            final com.badlogic.gdx.scenes.scene2d.ui.Skin manager) {
        
        final PageState vector =
                new PageState();
        
        final AssetType gameUi = AssetType.GAME_UI;
        final String name = gameUi.nameWithIndex(149);
        // the image is split into two tiles, one per mode
        final TextureRegion[] regions =
                Splitter.split(manager.getRegion(name), 2);
        final ObjectMap map =
                new ObjectMap();
        // regions[0] serves PRIMARY and regions[1] serves SECONDARY, so the split must yield at
        // least two regions or these lookups fail.
        final TextureRegionDrawable imageTileDrawable =
                new TextureRegionDrawable(regions[ 0 ]);
        map.put(RenderMode.PRIMARY, imageTileDrawable);
        final TextureRegionDrawable colorSpriteDrawable =
                new TextureRegionDrawable(regions[ 1 ]);
        map.put( RenderMode.SECONDARY, colorSpriteDrawable );
        vector.lookup = map;
        
        final PlayerRecord session = new PlayerRecord();
        vector.labelStyle = session;
        session.player = manager.getFont();
        // RGBA8888 value
        session.settings = IdCache.forIndex(-926365441);
        final SkinStyle skin =
                (SkinStyle) manager.get(SkinStyle.class, "default");
        vector.icons = skin;
        
        final String name2 = "default";
        // Stored under the PageState class key, separate from the ConnectionState2 default that
        // GameUiLoader adds.
        manager.add(name2, vector, PageState.class);
    }
    
}
