package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum GameUiSkin3 implements EventListener {
	INSTANCE;

	@Override
	public void onSelect(final AtlasRegistry atlases) {
		atlases.addToEntry(AssetType.GAME_UI, 127);
	}

	@Override
	public void onActivate(final Skin skin) {
		// 9 x 3 grid of item icons
		final TextureRegion[][] equipment = ProfileCodec.split(new TextureRegion(skin.getRegion(AssetType.GAME_UI.nameWithIndex(127)), 0, 291, 280, 93), 9, 3);
		final ActionType[] items = ActionType.values();
		final ActionMap equip = new ActionMap();
		for (int i = 0; i < items.length; i++) {
			final ActionType key = items[i];
			// Icons fill the grid row by row, nine per row, so item 10 takes row 1, column 1. The
			// grid holds 27 icons, so ActionType may have at most 27 values.
			final TextureRegion icon = equipment[i / 9][i % 9];
			final TextureRegionDrawable value = new TextureRegionDrawable(icon);
			equip.stateMap.put(key, value);
		}
		skin.add("default", equip, ActionMap.class);
	}
	
}
