package unnamed;

public enum GameUiStyle implements EventListener {
	INSTANCE;

	@Override
	public final void onSelect(AtlasRegistry registry) {
		// onActivate looks up this same asset index, so the two values must stay equal.
		registry.addToEntry(AssetType.GAME_UI, 0x8000009E);
	}

	@Override
	public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
		TextureRegion texture = skin.getRegion(AssetType.GAME_UI.nameWithIndex(0x8000009E));

		ShaderRecord camTier = new ShaderRecord();
		{
			// Both grids hold digits; only this first one, with style 28, also gets '!'.
			CellGrid grid = buildGrid(texture, 28);
			{
				CellSpec entry = new CellSpec();
				entry.key = 0x21; // '!'
				// Placed after the last digit cell, which spans 121 to 129.
				entry.offset = 132;
				entry.style = 28;
				entry.width = 30;
				entry.height = 11;
				entry.size = 30;
				grid.put(33, entry);
			}

			PlayerRecord fbeet = new PlayerRecord();
			Color settings = fbeet.settings = Color.WHITE;
			fbeet.player = new BitmapFont(grid, texture);
			camTier.primary = fbeet;

			CellGrid grid$ = buildGrid(texture, 40);

			PlayerRecord fmain = new PlayerRecord();
			fmain.settings = settings;
			fmain.player = new BitmapFont(grid$, texture);
			camTier.secondary = fmain;

			camTier.state = (SkinStyle)skin.get(SkinStyle.class, "default");
			// The health bar above a character (MainMenuStage): its frame, then the fill that
			// AnimatedSprite shows at high, middle and low health, cut from the same sheet. No file
			// gives the bar's place on the sheet: these bounds (a 40 by 7 frame, the three fills
			// below it) are this project's.
			SkinSet bar = new SkinSet();
			bar.region = new TextureRegion(texture, 0, 0, 40, 7);
			bar.large = new ScaledSkin(new TextureRegion(texture, 0, 7, 40, 7));
			bar.medium = new ScaledSkin(new TextureRegion(texture, 0, 14, 40, 7));
			bar.small = new ScaledSkin(new TextureRegion(texture, 0, 21, 40, 7));
			camTier.barStyle = bar;
		}

		skin.add("default", camTier, ShaderRecord.class);
	}

	// Builds the cells for the digits '0' to '9'
	public static CellGrid buildGrid(TextureRegion texture, int camtier) {
		CellGrid grid = new CellGrid();
		grid.regionHeight = texture.regionHeight;

		for (int i = 0; i < 10; i++) {
			CellSpec entry = new CellSpec();
			entry.key = 48 + i; // '0' + i
			// The offset is 9i + 40, e.g. '3' starts at 67: each cell is 8 wide with a 1-pixel
			// gap.
			entry.offset = i * 8 + 40 + i;
			entry.style = camtier;
			entry.width = 8;
			entry.height = 11;
			entry.size = 8;
			grid.put(i + 48, entry);
		}
		return grid;
	}
}
