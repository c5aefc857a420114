/*
 * Cuts a character sheet into frames: two rows of the canvas, one column per CharacterAnimation
 * value. These fill rows 0 and 1 of tiles, and horizontally flipped copies fill rows 3 and 2.
 * dispose releases the source canvas.
 */
package unnamed;

public final class TileGrid implements Disposable {
	public final Canvas source;
	public final TextureRegion[][] tiles;

	public TileGrid(Canvas creature, Settings4 textures) {
		this.source = creature;
		
		this.tiles = new TextureRegion[MathUtil.copyOfSequence(5).length][CharacterAnimation.values().length];
		
		// Integer division: a 128-pixel-wide sheet with 4 animations gives 32-pixel frames, and
		// any leftover pixels are dropped.
		int tileWidth = creature.data.getWidth() / CharacterAnimation.values().length;
		int tileHeight = creature.data.getHeight() / 2;
		TextureRegion[][] splits = new TextureRegion(creature).split(tileWidth, tileHeight);
		
		// Without multiFrame, column 1 of both rows reuses column 0's frame; this runs before the
		// loop, so the flipped copies follow it too, and it needs at least two animation values.
		if (!textures.multiFrame) {
			splits[0][1] = splits[0][0];
			splits[1][1] = splits[1][0];
		}
		
		for (CharacterAnimation anim : CharacterAnimation.values()) {
			tiles[0][anim.ordinal()] = splits[0][anim.ordinal()];
			tiles[3][anim.ordinal()] = new TextureRegion(splits[0][anim.ordinal()]);
			tiles[3][anim.ordinal()].flip(true, false);
			
			tiles[1][anim.ordinal()] = splits[1][anim.ordinal()];
			tiles[2][anim.ordinal()] = new TextureRegion(splits[1][anim.ordinal()]);
			tiles[2][anim.ordinal()].flip(true, false); 
		}
	}

	@Override
	public final void dispose() {
		source.dispose();
	}
}
