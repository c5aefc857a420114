/*
 * Singleton listener that, on selection, adds GAME_UI entries 127, -2147483490 and 162 to an
 * AtlasRegistry, and on activation builds a ResourceHolder from regions cut out of them and
 * registers it in the skin as "default". onActivate looks up those same indices by name, so it
 * relies on them being present in the skin.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum GameUiSkin7 implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry assets) {
        assets.addToEntry(AssetType.GAME_UI, 127);
        assets.addToEntry(AssetType.GAME_UI, -2147483490);
        assets.addToEntry(AssetType.GAME_UI, 162);
    }

    @Override
    public final void onActivate(Skin skin) {
        ResourceHolder factory = new ResourceHolder();
        factory.origin = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(162));

        TextureRegion alwaysAtlas = skin.getRegion(AssetType.GAME_UI.nameWithIndex(127));

        // A 38 by 15 area at (215, 386); the first row of its split becomes the frame list of the
        // tiled drawable.
        TextureRegion region2 = new TextureRegion(alwaysAtlas, 215, 386, 38, 15);
        {
            TextureRegion[][] splitRegions = ProfileCodec.split(region2, 2, 1);
            TextureRegion[] resources = splitRegions[0];
            TiledPatch tiledDrawable = new TiledPatch(new int[0], new int[0], true, resources[0]);

            tiledDrawable.tiles = Array2.of(resources);
            tiledDrawable.tileSize = 1.0F;
            factory.vision = new Brush();
            factory.vision.up = tiledDrawable;
        }

        DataStore dataStore = new DataStore();
        factory.listeners = dataStore;
        dataStore.context = new PaddedDrawable();
        // Copies the RGB of WHITE into a new Color so setting alpha does not change the shared
        // constant.
        Color white2 = new Color();
        Color white = Color.WHITE;
        white2.red = white.red;
        white2.green = white.green;
        white2.blue = white.blue;
        // An alpha of two thirds, with the clamp keeping it within 0 to 1.
        white2.alpha = MathUtils.clamp(0.6666667F, 0.0F, 1.0F);
        dataStore.store = skin.newDrawable("PIXEL", white2);
        TextureRegion region = new TextureRegion(alwaysAtlas, 49, 442, 42, 36);
        factory.sprite = new TextureRegionDrawable(region);

        TextureRegion vaguelyAtlas = skin.getRegion(AssetType.GAME_UI.nameWithIndex(-2147483490));
        TextureRegion formRegion = new TextureRegion(vaguelyAtlas, 148, 51, 288, 13);
        // Each piece of the strip gets its own region copy wrapped in a drawable, kept in strip
        // order.
        TextureRegion[] split = ProfileCodec.splitRow(formRegion, 16);
        factory.neighbors = new Drawable[split.length];

        for (int i = 0; i < split.length; i++) {
            TextureRegion region3 = split[i];
            Drawable tile = new TextureRegionDrawable(new TextureRegion(region3));
            factory.neighbors[i] = tile;
        }

        // Registered under "default" for ResourceHolder, so later lookups of that type by that
        // name find it.
        skin.add("default", factory, ResourceHolder.class);
    }
}
