package unnamed;

/**
 * Registers in the skin one SpritePair style per id from MathUtil.copyOfSequence(9). All styles
 * share one PIXEL drawable and the skin font and differ only in color. onSelect does nothing.
 */
public enum PaletteBuilder implements EventListener {
	INSTANCE;

	@Override
	public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin table) {
		Drawable sprite = table.newDrawable("PIXEL", new Color(0x80));
		
		for (int tileId : MathUtil.copyOfSequence(9)) {
			SpritePair tile = new SpritePair();
			tile.sprite = sprite;
			tile.tile = new PlayerRecord();
			tile.tile.player = table.getFont();
			
			// Ids 7 and 8 keep this starting color, 4 and 9 share a color, and so do 5 and 6; any
			// id outside 1 to 9 reaches throw null, a NullPointerException.
			int color = 0xFFF0A5FF;
			
			switch (tileId) {
				case 1: color = 0xFFFFFFFF; break;
				case 2: color = 0xFAFAD2FF; break;
				case 3: color = 0xB9B9B9FF; break;
				case 4:
				case 9:
					color = 0xE1E1E1FF; break;
				case 5:
				case 6:
					color = 0xF5C89CFF; break;
				case 7:
				case 8:
					break;
				default:
					throw null;
			}

			tile.tile.settings = new Color(color);

			// Each style is registered under MathUtil.name(tileId).
			table.add(MathUtil.name(tileId), tile, SpritePair.class);
		}
	}

	@Override
	public final void onSelect(AtlasRegistry tool) {
	}
}
