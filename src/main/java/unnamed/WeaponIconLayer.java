/*
 * Builds a two-state icon layer: setOwner cuts a row out of a UI icon sheet, using the table entry
 * for settings.spacing, then tints both cells and stores them as the pressed and normal images for
 * ATTACK_2. Offsets depend only on the tier, and the layer reports itself visible for every
 * action.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

public final class WeaponIconLayer extends AbstractStyleCache {
    public final ResourceHelper assets;
    public final IndexedGetter table;

    public WeaponIconLayer(ResourceHelper resourceManager, IndexedGetter table) {
        super(resourceManager);
        this.assets = resourceManager;
        this.table = table;
    }

    @Override
    public int getOffsetY(Tier tier, ActionState action) {
        return tier == Tier.TIER_B ? -22 : -8;
    }

    @Override
    public int getOffsetX(Tier tier, ActionState action) {
        return tier == Tier.TIER_B ? -18 : -13;
    }

    @Override
    public int getAltOffsetX(Tier tier, ActionState action) {
        return tier == Tier.TIER_B ? -18 : -14;
    }

    @Override
    public int getAltOffsetY(Tier tier, ActionState action) {
        return tier == Tier.TIER_B ? -22 : -8;
    }

    @Override
    public void setOwner(GameSettings settings) {
        this.owner = settings;
        int weaponId = settings.spacing;

        // Ids of zero or below store the owner and return without loading any image.
        if (weaponId <= 0) {
            return;
        }

        PackedIntArray attributes = (PackedIntArray) this.table.get(weaponId);
        int iconIndex = attributes.flags;
        ResourceHelper assets = this.assets;

        int imageId = 0;

        // The icon sheet is looked up with GAME_UI.computeId(40, 0), and attributes.flags picks
        // the icon row.
        int color = AssetType.GAME_UI.computeId(40, imageId);
        Image img = assets.getGraphic(AssetType.GAME_UI).nameWithIndex(color);
        // the sheet is a 4 x 9 grid of icons
        int w = img.pixmap.width / 4;
        int h = img.pixmap.height / 9;

        Image level1 = new Image(w, h, 7);
        Image level2 = new Image(w, h, 7);

        // E.g. a 128 x 288 sheet gives 32 x 32 cells, and flags 3 copies from y = 96: column 0
        // goes into level1 and column 1 into level2.
        int row = iconIndex * h;

        level1.pixmap.drawPixmap(img.pixmap, 0, row, 0, 0, w, h);
        level2.pixmap.drawPixmap(img.pixmap, w, row, 0, 0, w, h);

        Image recolored1 = recolor(level1);
        Image recolored2 = recolor(level2);

        this.pressedStates.put(ActionState.ATTACK_2, recolored1);
        this.normalStates.put(ActionState.ATTACK_2, recolored2);
        // The sheet and the two cut-outs are disposed; only the recoloured copies are kept.
        img.dispose();
        level1.dispose();
        level2.dispose();
    }

    /**
     * Returns a new image. Pixels equal to 255 are skipped and keep the new image's initial value.
     * Example: 0x11223344 becomes 0x11223366.
     */
    public static Image recolor(Image img) {
        Gdx2DPixmap px = img.pixmap;
        Image copy = new Image(px.width, px.height, 7);

        for (int y = 0; y < px.height; y++) {
            for (int x = 0; x < px.width; x++) {
                int pixel = px.getPixel(x, y);

                if (pixel != 255) {
                    int r = (pixel >> 16) & 0xFF;
                    int g = (pixel >> 8) & 0xFF;
                    int a = (pixel >> 24) & 0xFF;

                    // keep the upper three bytes and force the low byte to 0x66
                    int cc = (a << 24) | (r << 16) | (g << 8);
                    cc |= 0x66;
                    copy.setPixel(x, y, cc);
                }
            }
        }

        return copy;
    }

    @Override
    public boolean isVisible(ActionState action) {
        return true;
    }
}
