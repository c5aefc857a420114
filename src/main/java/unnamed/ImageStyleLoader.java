/*
 * Registers the skin's "default" ComponentPair style, with GAME_UI drawable 120 as its view and a
 * label layer in the skin font, coloured black. onSelect adds GAME_UI entry 120 to the atlas
 * registry, the same index that onActivate reads back from the skin.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum ImageStyleLoader implements EventListener {
	INSTANCE;

	@Override
	public final void onActivate(final Skin skin) {
		final ComponentPair imageStyle = new ComponentPair();
		imageStyle.view = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(120));
		imageStyle.layer = new PlayerRecord();
		imageStyle.layer.player = skin.getFont();
		imageStyle.layer.settings = Color.BLACK;
		skin.add("default", imageStyle, ComponentPair.class);
	}

	@Override
	public final void onSelect(final AtlasRegistry registry) {
		registry.addToEntry(AssetType.GAME_UI, 120);
	}
}
