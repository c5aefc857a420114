/*
 * On selection, registers a GAME_UI entry. On activation, cuts that region of the skin into
 * 13-pixel square tiles and puts one drawable per PlayerIconType into a SkinStyle, which is added
 * to the skin as "default".
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum DefaultSkinLoader implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry resourceSet) {
        resourceSet.addToEntry(
            AssetType.GAME_UI,
            -2147483516
        );
    }

    @Override
    public final void onActivate(Skin skin) {
        final var types = PlayerIconType.values();
        final var textureRegion = skin
            .getRegion(AssetType.GAME_UI
                .nameWithIndex(-2147483516));
        final var texture = textureRegion.texture;
        int y = textureRegion.getRegionY(),
            x = textureRegion.getRegionX();
        final float partWidth = 13;
        /* Row and column counts are rounded up to whole 13px tiles. */
        final var parts = new TextureRegion
            [16_384 - (int)(16_384.0 - textureRegion.regionHeight / partWidth)]
            [16_384 - (int)(16_384.0 - textureRegion.regionWidth / partWidth)];
        // Example: a region 30 high gives 30/13 ≈ 2.31; 16_384 - 2.31 truncates to 16_381, and
        // 16_384 - 16_381 = 3 rows, while a height of exactly 26 gives 2.
        for (int r = 0; r < parts.length; ++r) {
            // left and y are ints, so each += partWidth adds 13 through the implicit narrowing
            // cast of compound assignment.
            for (int c = 0, left = x; c < parts[r].length; ++c, left += partWidth) {
                parts[r][c] = new TextureRegion(
                    texture, left, y, (int) partWidth, (int) partWidth
                );
            }
            y += partWidth;
        }
        final var newStyle = new SkinStyle();
        // Type i takes the first-column tile of row i, so the region needs at least as many tile
        // rows as there are PlayerIconType values.
        for (int index = 0; index < types.length; ++index) {
            final var type = types[index];
            final var image = new TextureRegionDrawable(parts[index][0]);
            newStyle.drawables.put(type, image);
        }
        skin.add("default", newStyle, SkinStyle.class);
    }
}
