/*
 * Registers one GAME_UI atlas entry when selected. On activation it stores a SettingsRef, whose
 * background is that entry's drawable, as the skin's "default".
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum GameUiIconSkin implements EventListener {
	INSTANCE;

	@Override
	public final void onSelect(AtlasRegistry atlases) {
		atlases.addToEntry(AssetType.GAME_UI, 101);
	}

	@Override
	public final void onActivate(Skin skin) {
		SettingsRef params = new SettingsRef();
		params.background = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(101));
		skin.add("default", params, SettingsRef.class);
	}
}
