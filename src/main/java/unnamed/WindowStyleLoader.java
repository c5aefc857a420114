/*
 * Registers the skin's "default" ComponentInfo style. Its renderer is the PIXEL drawable tinted
 * black at half opacity, its group comes from IdCache, and its label layer uses the skin font in
 * white. onSelect adds nothing to the atlas registry.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum WindowStyleLoader implements EventListener {
	INSTANCE;

	@Override
	public final void onActivate(final Skin skin) {
		final ComponentInfo windowStyle = new ComponentInfo();
		windowStyle.renderer = Skin.newDrawable(skin.getDrawable("PIXEL"), new Color(0.0f, 0.0f, 0.0f, 0.5f));
		windowStyle.group = IdCache.forIndex(-171401985);
		windowStyle.layer = new PlayerRecord();
		windowStyle.layer.settings = Color.WHITE;
		windowStyle.layer.player = skin.getFont();
		skin.add("default", windowStyle, ComponentInfo.class);
	}

	@Override
	public final void onSelect(final AtlasRegistry registry) {
	}
}
