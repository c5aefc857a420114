/*
 * Singleton listener that adds entry 156 of GAME_UI when selected and, on activation, registers
 * that drawable as the skin's default StyleHolder style.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum UiSkinLoader implements EventListener {
	INSTANCE;

	@Override
	public final void onSelect(AtlasRegistry atlasRegistry) {
		atlasRegistry.addToEntry(AssetType.GAME_UI, 156);
	}

	@Override
	public final void onActivate(Skin skin) {
		StyleHolder styleHolder = new StyleHolder();
		// The cast requires the named skin drawable to be a PaddedDrawable, or ClassCastException
		// is thrown.
		styleHolder.style = (PaddedDrawable) skin.getDrawable(AssetType.GAME_UI.nameWithIndex(156));
		skin.add("default", styleHolder, StyleHolder.class);
	}
}
