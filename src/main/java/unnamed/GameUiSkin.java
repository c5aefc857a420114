/*
 * Supplies the default HudStyle. onSelect registers five GAME_UI atlas entries, and onActivate
 * builds the style from those regions plus the HP, TP, SP and XP Overlay styles already in the
 * skin. The style is then registered as "default" both as HudStyle and, through settings(), as
 * Settings.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum GameUiSkin implements EventListener {
	INSTANCE;

	@Override
	public final void onSelect(AtlasRegistry atlases) {
		atlases.addToEntry(AssetType.GAME_UI, -2147483527);
		atlases.addToEntry(AssetType.GAME_UI, -2147483526);
		atlases.addToEntry(AssetType.GAME_UI, -2147483525);
		atlases.addToEntry(AssetType.GAME_UI, -2147483490);
		atlases.addToEntry(AssetType.GAME_UI, -2147483509);
	}

	@Override
	public final void onActivate(Skin skin) {
		HudStyle params = new HudStyle();
		params.background = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(-2147483527));
		params.frame = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(-2147483526));
		params.highlight = skin.getDrawable(AssetType.GAME_UI.nameWithIndex(-2147483525));
		// Skin.get throws if no Overlay of that name is registered, so these four bar styles must
		// be in the skin before this runs.
		params.hpBar = (Overlay) skin.get(Overlay.class, "HP");
		params.tpBar = (Overlay) skin.get(Overlay.class, "TP");
		params.spBar = (Overlay) skin.get(Overlay.class, "SP");
		params.xpBar = (Overlay) skin.get(Overlay.class, "XP");
		TextureRegion atlas = skin.getRegion(AssetType.GAME_UI.nameWithIndex(-2147483490));
		params.leftButton = new Brush();
		// Both arrow buttons are 22 by 14 cuts from row 29 of one region. The right one starts at
		// 353, just past the left one's end at 331 + 22.
		params.leftButton.up = new TextureRegionDrawable(new TextureRegion(atlas, 331, 29, 22, 14));
		params.rightButton = new Brush();
		params.rightButton.up = new TextureRegionDrawable(new TextureRegion(atlas, 353, 29, 22, 14));
		TextureRegion[] sprites = ProfileCodec.splitRow(skin.getRegion(AssetType.GAME_UI.nameWithIndex(-2147483509)), 2);
		params.toggleButton = new Brush();
		params.toggleButton.up = new TextureRegionDrawable(sprites[0]);
		params.toggleButton.down = new TextureRegionDrawable(sprites[1]);
		// Checked reuses the down drawable, so a toggled-on button looks pressed.
		params.toggleButton.checked = params.toggleButton.down;
		skin.add("default", params, HudStyle.class);
		// The item panel reads the same style as Settings, under its own field names.
		skin.add("default", params.settings(), Settings.class);
	}
}
