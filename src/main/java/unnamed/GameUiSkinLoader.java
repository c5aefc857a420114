/*
 * Singleton listener that registers GAME_UI entries 127 and 144 when selected. Once a skin is
 * active, it builds a ConfigBundle from that drawable and from regions cut out of entry 127, then
 * stores the bundle in the skin. onActivate reads the same two indices that onSelect registers.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum GameUiSkinLoader implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry atlases) {
        AssetType gameUi = AssetType.GAME_UI;
        atlases.addToEntry(gameUi, 127);
        atlases.addToEntry(gameUi, 144);
    }

    @Override
    public final void onActivate(Skin skin) {
        ConfigBundle config = new ConfigBundle();
        AssetType gameUi = AssetType.GAME_UI;
        config.resource = skin.getDrawable(gameUi.nameWithIndex(144));
        TextureRegion texture = skin.getRegion(gameUi.nameWithIndex(127));
        config.primary = new DataStore();
        // Each region is x, y, width, height within entry 127; these two are 23 by 23 squares
        // stacked at y 186 and y 209.
        config.primary.store = new TextureRegionDrawable(new TextureRegion(texture, 0, 186, 23, 23));
        config.primary.context = new TextureRegionDrawable(new TextureRegion(texture, 0, 209, 23, 23));
        config.secondary = new PlayerRecord();
        config.secondary.player = skin.getFont();
        config.secondary.settings = new Color(-926365441);
        config.first = new Brush();
        config.first.up = new TextureRegionDrawable(new TextureRegion(texture, 38, 385, 88, 20));
        config.first.down = new TextureRegionDrawable(new TextureRegion(texture, 126, 385, 88, 20));
        // The checked state shares the pressed drawable, so a checked button looks pressed.
        config.first.checked = config.first.down;
        config.second = new Brush();
        // These 38 by 37 images sit in one column: second uses y 15 and 52, third uses y 89 and
        // 126.
        config.second.up = new TextureRegionDrawable(new TextureRegion(texture, 0, 15, 38, 37));
        config.second.down = new TextureRegionDrawable(new TextureRegion(texture, 0, 52, 38, 37));
        // Hover and checked both reuse the pressed image.
        config.second.over = config.second.checked = config.second.down;
        config.third = new Brush();
        config.third.up = new TextureRegionDrawable(new TextureRegion(texture, 0, 89, 38, 37));
        config.third.down = new TextureRegionDrawable(new TextureRegion(texture, 0, 126, 38, 37));
        config.third.over = config.third.checked = config.third.down;
        // Stored under "default", so a Skin lookup of ConfigBundle by class alone returns this
        // bundle.
        skin.add("default", config, ConfigBundle.class);
    }
}
