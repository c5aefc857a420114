package unnamed;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

/**
 * Base for drawers that paste one image per action state into a sheet of cells 98 pixels wide and
 * 90 high. Each action state has a column and each tier a row. The default hooks return no image
 * and zero offsets, so nothing is drawn unless getImage is overridden.
 */
public abstract class BaseDrawer implements Disposable {

    /** Width of a full row: 98 pixels for every action state. */
    public static final int ITEM_SPACING = ActionState.values().length * 98;
    public GameSettings owner;

    public Image getImage(Tier cardRarity, ActionState action) {
        return null;
    }

    public int getAltOffsetY(Tier cardRarity, ActionState action) {
        return 0;
    }

    public int getAltOffsetX(Tier cardRarity, ActionState action) {
        return 0;
    }

    public int getOffsetY(Tier cardRarity, ActionState action) {
        return 0;
    }

    public int getOffsetX(Tier cardRarity, ActionState action) {
        return 0;
    }

    public abstract void setOwner(GameSettings settings);

    public abstract boolean isVisible(ActionState action);

    public static void drawPixmap(Image im, Image cardAssets, int posX, int posY) {
        Gdx2DPixmap pixmap = im.pixmap;

        for (int x = 0; x < pixmap.width; x++) {
            for (int y = 0; y < pixmap.height; y++) {
                int col = pixmap.getPixel(x, y);

                // Pixels whose value is exactly 255 are not copied, so the target keeps whatever
                // it already had there.
                if (col != 255)
                    cardAssets.setPixel(posX + x, posY + y, col);
            }
        }
    }

    /**
     * Works like drawPixmap but copies only the width by height region starting at startX, startY.
     */
    public static void drawRegion(Image im, Image cardAssets, int startX, int startY, int width, int height, int posX, int posY) {

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int col = im.pixmap.getPixel(startX + x, startY + y);

                if (col != 255)
                    cardAssets.setPixel(posX + x, posY + y, col);
            }
        }
    }

    public void drawAll(Image cardAssets, Tier cardRarity) {
        for (ActionState animationType : ActionState.values()) {
            Image sourceImage = getImage(cardRarity, animationType);

            // Skip action states without an image.
            if (sourceImage == null)
                continue;

            Gdx2DPixmap pixmap = sourceImage.pixmap;

            if (isVisible(animationType)) {
                // Calculate column: every action state has a 98 pixel wide cell.
                int tx = 98 * animationType.ordinal();

                // Center the image horizontally in its cell.
                tx += (98 - pixmap.width) / 2;

                // The alternative offsets apply only when owner is present and its mode is not
                // DEFAULT. A null owner uses the normal offsets.
                int xAdjust = 0;
                if (owner != null && owner.mode != RenderMode.DEFAULT) {
                    xAdjust = getAltOffsetX(cardRarity, animationType);
                } else {
                    xAdjust = getOffsetX(cardRarity, animationType);
                }
                // For example, ordinal 2, width 60 and offset 3 give 196 + 19 + 3 = 218. An image
                // wider than 98 gets a negative centering shift.
                tx += xAdjust;

                // Calculate row: every tier has a 90 pixel high row.
                int ty = 90 * cardRarity.index;

                // Align the image to the bottom of the row.
                ty += 90 - pixmap.height;

                int yAdjust = 0;
                if (owner != null && owner.mode != RenderMode.DEFAULT) {
                    yAdjust = getAltOffsetY(cardRarity, animationType);
                } else {
                    yAdjust = getOffsetY(cardRarity, animationType);
                }
                // For example, tier index 1, height 50 and offset 0 give 90 + 40 = 130.
                ty += yAdjust;

                // Draw the image on the position.

                drawPixmap(sourceImage, cardAssets, tx, ty);
            }
        }
    }

}
