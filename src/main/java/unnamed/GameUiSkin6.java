package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default SkinStyle of the game UI.
 */
public enum GameUiSkin6 implements EventListener {
    INSTANCE;

    @Override
    public void onSelect(AtlasRegistry map) {
        // The index 147 added here must match the one looked up in onActivate.
        map.addToEntry(AssetType.GAME_UI, 147);
    }

    @Override
    public void onActivate(Skin skin) {
        // Default SkinStyle
        SkinStyle style = new SkinStyle();
        style.value = skin.i(AssetType.GAME_UI.nameWithIndex(147));
        skin.add("default", style, SkinStyle.class);
    }
}
