/*
 * Composes one avatar strip image from GameSettings when setOwner runs. It copies a 14-pixel-high
 * row of the skin sheet and stamps an armor cell into 11 columns 13 pixels apart. It then layers
 * hat and hair over those columns in one of four ways, chosen by the equipment tier and a marker
 * pixel in the hat. setOwner must run before getImage or dispose, since both rely on skinLayer.
 * getImage hands back that one image for any tier or state, and the intermediate images are
 * released inside setOwner while skinLayer lasts until dispose.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

public final class AvatarRenderer extends BaseDrawer {
    public final ResourceHelper assets;
    public final IndexedGetter equipment;
    public int offsetY = 0;
    public int offsetX = 0;
    /**
     * Built by setOwner and returned by getImage; null before setOwner runs and again after
     * dispose.
     */
    public Image skinLayer;

    public AvatarRenderer(ResourceHelper f34, IndexedGetter jk) {
        this.assets = f34;
        this.equipment = jk;
    }

    @Override
    public final void dispose() {
        this.owner = null;
        // Assumes setOwner has run; otherwise skinLayer is null and this throws
        // NullPointerException.
        this.skinLayer.dispose();
        this.skinLayer = null;
    }

    @Override
    public final void setOwner(GameSettings settings) {
        Image combined;
        this.owner = settings;

        int h_start = 98;
        int w_start = 14;
        int w_place = 13;

        // Female sprites are read one pixel lower in every cell copy below, and all copies start
        // one pixel to the right.
        this.offsetY = settings.mode == RenderMode.FEMALE ? 1 : 0;
        this.offsetX = 1;

        if (settings.mode == RenderMode.FEMALE) {
            h_start = 0;
        }

        ResourceHelper resources = this.assets;
        // getClass() throws NullPointerException right away if assets is null.
        resources.getClass();
        Image outMap3 = resources.getGraphic(AssetType.SKINS).nameWithIndex(AssetType.SKINS.computeId(8, 0));
        this.skinLayer = new Image(outMap3.pixmap.width, w_start, 7);
        // The skin row starts at startX*14, plus 98 for any non-female mode; for startX 2 in a
        // male mode it starts at 126.
        drawRegion(outMap3, this.skinLayer, 0, (settings.startX * w_start) + h_start, outMap3.pixmap.width, w_start, 0, 0);

        AssetType suppliedMap = settings.mode == RenderMode.FEMALE ? AssetType.FEMALE_ARMORS : AssetType.MALE_ARMORS;
        Image outMap4 = new Image(w_place, w_start, 7);
        Image sourceLevel = resources.getGraphic(suppliedMap).nameWithIndex(suppliedMap.computeId(settings.offsetX, 0));
        drawRegion(sourceLevel, outMap4, 9, w_place, w_place, w_start, 0, 0);
        // Stamps the armor cell into 11 columns at x = 0, 13, ..., 130.
        for (int i = 0; i < 11; i++) {
            drawRegion(outMap4, this.skinLayer, this.offsetX, this.offsetY, w_place, w_start, i * w_place, 0);
        }
        outMap4.dispose();
        sourceLevel.dispose();

        int StartCol = settings.offsetY;
        AssetType hairLayer = settings.mode == RenderMode.FEMALE ? AssetType.FEMALE_HAIRS : AssetType.MALE_HAIRS;
        AssetType hatLayer = settings.mode == RenderMode.FEMALE ? AssetType.FEMALE_HATS : AssetType.MALE_HATS;

        // Hair index is (startY-1)*ColorMapping.stride + endX + 1. For startY 3 and endX 4 this gives
        // 2*stride + 5.
        int uniqueId = (settings.startY - 1) * ColorMapping.stride;

        int uniqueId2 = uniqueId + settings.endX + 1;

        Image Hats = resources.getGraphic(hatLayer).nameWithIndex(hatLayer.computeId(StartCol, 0));
        MathUtil.toNativeFormat(2);
        Image Hairs = resources.getGraphic(hairLayer).nameWithIndex(hairLayer.computeId(uniqueId2, 1));

        // A hat whose bottom-left pixel has this marker color is drawn tinted
        if (Hats.pixmap.getPixel(0, Hats.pixmap.height - 1) == 134217983) {
            // From here h_start is reused as a flag: 1 when the hat carries the marker, 0
            // otherwise.
            h_start = 1;
        } else {
            h_start = 0;
        }

        if (h_start != 0) {
            combined = ImageEffects.tint(Hats, IdCache.forIndex(134217983));
            if (combined != Hats) Hats.dispose();
        } else {
            combined = Hats;
        }

        IndexedGetter eqGetter = this.equipment;
        // Tier value 3, or a hair index of 0, draws only the hat and leaves the hair out. The tint
        // is reapplied on every pass, so column i shows the hat after i+1 black tints.
        if (((TierConfig) eqGetter.get(StartCol)).value == 3 || uniqueId2 == 0) {
            for (int i = 0; i < 11; i++) {
                Image previous = combined;
                combined = ImageEffects.tint(combined, Color.BLACK);
                if (previous != combined) previous.dispose();
                this.skinLayer.pixmap.drawPixmap(combined.pixmap, this.offsetX + 7, this.offsetY + 16, i * 13, 0, 13, 14);
            }
        } else if (((TierConfig) eqGetter.get(StartCol)).value == 2) {
            // Tier 2 draws the hair after the hat in each column, so the hair lies over the hat.
            for (int i = 0; i < 11; i++) {
                drawRegion(combined, this.skinLayer, this.offsetX + 7, this.offsetY + 16, 13, 14, i * 13, 0);
                drawRegion(Hairs, this.skinLayer, this.offsetX + 7, this.offsetY + 13, 13, 14, i * 13, 0);
            }
        } else if (h_start != 0) {
            // A marked hat gets black-tinted hair, composed once with the hat (hat last) into a
            // 13x14 buffer that is then copied into all 11 columns.
            Image hairSource = Hairs;
            Hairs = ImageEffects.tint(Hairs, Color.BLACK);
            if (Hairs != hairSource) hairSource.dispose();
            Gdx2DPixmap buffer = new Gdx2DPixmap(13, 14, MathUtil.toNativeFormat(7));
            buffer.fill(Color.packRgba(0.0f, 0.0f, 0.0f, 0.0f));
            buffer.drawPixmap(Hairs.pixmap, this.offsetX + 7, this.offsetY + 13, 0, 0, 13, 14);
            buffer.drawPixmap(combined.pixmap, this.offsetX + 7, this.offsetY + 16, 0, 0, 13, 14);
            for (int i = 0; i < 11; i++) {
                this.skinLayer.pixmap.drawPixmap(buffer, 0, 0, i * 13, 0, 13, 14);
            }
            buffer.dispose();
        } else {
            // Unmarked hats draw hair and then hat from the same source offset, so the hat ends up
            // on top.
            for (int i = 0; i < 11; i++) {
                drawRegion(Hairs, this.skinLayer, this.offsetX + 7, this.offsetY + 13, 13, 14, i * 13, 0);
                drawRegion(combined, this.skinLayer, this.offsetX + 7, this.offsetY + 13, 13, 14, i * 13, 0);
            }
        }

        // Hats is either combined itself or was disposed when it was tinted, so these three calls
        // release what remains.
        Hairs.dispose();
        combined.dispose();
        outMap3.dispose();
    }

    @Override
    public final Image getImage(Tier packet_00, ActionState frameCtx) {
        return this.skinLayer;
    }

    @Override
    public final boolean isVisible(ActionState frameCtx) {
        return true;
    }
}
