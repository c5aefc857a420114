package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default SessionHolder of the game UI: the options panel background.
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
        // Default SessionHolder
        SessionHolder style = new SessionHolder();
        style.target = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(147));
        skin.add("default", style, SessionHolder.class);
    }
}
