/*
 * Skin entry that only registers GAME_UI index 137 on select. onActivate adds nothing to the skin.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum GameUiTextureRegistry implements EventListener {

    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry stateMap) {
        stateMap.addToEntry(AssetType.GAME_UI, 137);
    }

    @Override
    public final void onActivate(Skin owner) { }
}
