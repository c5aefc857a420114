/*
 * Builds two composite hat-and-hair frames for an avatar and serves them with per-action pixel
 * offsets. setOwner stores the owner, fetches hat and hair images from lookup by render mode and
 * the owner's settings, layers them into primaryFrame and secondaryFrame, and then disposes the
 * source images. getImage hands out primaryFrame for TIER_A and secondaryFrame otherwise, while
 * the four offset methods place it per tier and ActionState ordinal. setOwner must run before
 * getImage or dispose use the frames.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

public final class AvatarEquipmentLayer extends BaseDrawer {
    /**
     * Composite for TIER_A, built by setOwner; null before it runs and after dispose.
     */
    public Image primaryFrame;
    /**
     * Composite returned for every tier other than TIER_A.
     */
    public Image secondaryFrame;
    public final ResourceHelper lookup;
    /**
     * Selects the hair image index through MathUtil.indexOf in setOwner.
     */
    public final int variant;
    /**
     * Indexed by the owner's offsetY; the TierConfig found there chooses how hair and hats are
     * layered.
     */
    public final IndexedGetter spriteSheet;

    public AvatarEquipmentLayer(int variant, ResourceHelper lookup, IndexedGetter spriteSheet) {
        this.lookup = lookup;
        this.variant = variant;
        this.spriteSheet = spriteSheet;
    }

    /**
     * Must follow setOwner, which creates both frames, and run only once, since the frames are
     * nulled after disposal.
     */
    @Override
    public void dispose() {
        owner = null;
        primaryFrame.dispose();
        secondaryFrame.dispose();
        primaryFrame = null;
        secondaryFrame = null;
    }

    // The switch cases below are ActionState ordinals.
    @Override
    public int getOffsetX(Tier tier, ActionState actionState) {
        // Only TIER_B shifts these values: ordinal 7 gives -3 for TIER_B and 0 otherwise, and the
        // default gives 0 for TIER_B and 1 otherwise.
        switch (actionState.ordinal()) {
            case 6:
                return -7;
            case 7:
                return (tier == Tier.TIER_B) ? -3 : 0;
            case 9:
                return 1;
            case 10:
                return ((tier == Tier.TIER_B) ? 1 : 0) + 1;
            default:
                return 1 - ((tier == Tier.TIER_B) ? 1 : 0);
        }

    }

    @Override
    public int getOffsetY(Tier tier, ActionState actionState) {
        // Ordinal 6 gives -27 for TIER_B and -23 otherwise; ordinal 7 gives -28 for TIER_B and -29
        // otherwise.
        switch (actionState.ordinal()) {
            case 6:
                return ((tier == Tier.TIER_B) ? -4 : 0) - 23;
            case 7:
                return ((tier == Tier.TIER_B) ? 1 : 0) - 29;
            case 9:
                return -15;
            case 10:
                return -10;
            default:
                return -29;
        }

    }

    @Override
    public Image getImage(Tier tier, ActionState actionState) {
        // TIER_A gets the 31-wide frame; any other tier, null included, gets the 30-wide one.
        if (tier == Tier.TIER_A) {
            return primaryFrame;
        } else {
            return secondaryFrame;
        }
    }

    @Override
    public int getAltOffsetX(Tier tier, ActionState actionState) {
        // Ordinal 9 has no case here, so it takes the default; ordinal 7 gives -3 for TIER_B and
        // -2 otherwise.
        switch (actionState.ordinal()) {
            case 6:
                return ((tier == Tier.TIER_B) ? 2 : 0) - 7;
            case 7:
                return ((tier == Tier.TIER_B) ? -5 : -4) + 2;
            case 10:
                return ((tier == Tier.TIER_B) ? 2 : 0) + 1;
            default:
                return 1 - ((tier == Tier.TIER_B) ? 1 : 0);
        }

    }

    @Override
    public int getAltOffsetY(Tier tier, ActionState actionState) {
        // Matches getOffsetY except that ordinal 6 subtracts 3 for TIER_B from -24 and ordinal 7
        // is -28 for every tier.
        switch (actionState.ordinal()) {
            case 6:
                return ((tier == Tier.TIER_B) ? -3 : 0) - 24;
            case 7:
                return -28;
            case 9:
                return -15;
            case 10:
                return -10;
            default:
                return -29;
        }

    }

    @Override
    public boolean isVisible(ActionState actionState) {
        // Drawn for every action state.
        return true;
    }

    @Override
    public void setOwner(GameSettings settings) {
        this.owner = settings;
        final RenderMode mode = settings.mode;
        int variation = settings.offsetY;
        // Female render mode picks female assets; every other mode picks male ones.
        final AssetType hairType = mode == RenderMode.FEMALE ? AssetType.FEMALE_HAIRS : AssetType.MALE_HAIRS;
        final AssetType hatType = mode == RenderMode.FEMALE ? AssetType.FEMALE_HATS : AssetType.MALE_HATS;
        int frame = settings.startY;
        int i = settings.endX;
        // offset picks the hair graphic and, when 0, skips hair entirely; with stride s, startY 2
        // and endX 3 give s + 4.
        int offset = (frame - 1) * ColorMapping.stride + (i + 1);
        primaryFrame = new Image(31, 57, 7);
        secondaryFrame = new Image(30, 57, 7);
        // Hats come from variation, with index 0 for the primary frame and 2 for the secondary.
        Image hat0 = lookup.getGraphic(hatType).nameWithIndex(hatType.computeId(variation, 0));
        Image hat2 = lookup.getGraphic(hatType).nameWithIndex(hatType.computeId(variation, 2));
        MathUtil.copyOfSequence(2);
        Image hair0 = lookup.getGraphic(hairType).nameWithIndex(hairType.computeId(offset, MathUtil.indexOf(variant)));
        int length = MathUtil.copyOfSequence(2).length;
        // The secondary hair index is the primary one shifted by the length of the sequence from
        // copyOfSequence(2).
        Image hair2 = lookup.getGraphic(hairType).nameWithIndex(hairType.computeId(offset, MathUtil.indexOf(variant) + length));
        Gdx2DPixmap pixmap0 = hat0.pixmap;
        // A bottom-left pixel equal to the marker value flags the hat; it is then tinted with that
        // value, and the untinted image is disposed only when tint returned a new one.
        boolean isOverHead0 = pixmap0.getPixel(0, pixmap0.height - 1) == 134217983;
        if (isOverHead0) {
            Image tinted0 = ImageEffects.tint(hat0, new Color(134217983));
            if (tinted0 != hat0) hat0.dispose();
            hat0 = tinted0;
        }
        Gdx2DPixmap pixmap2 = hat2.pixmap;
        boolean isOverHead2 = pixmap2.getPixel(0, pixmap2.height - 1) == 134217983;
        if (isOverHead2) {
            Image tinted2 = ImageEffects.tint(hat2, new Color(134217983));
            if (tinted2 != hat2) hat2.dispose();
            hat2 = tinted2;
        }
        // Hair is drawn only for a nonzero offset and a TierConfig value other than 3; otherwise
        // each frame gets just its hat.
        if (offset != 0 && ((TierConfig) spriteSheet.get(variation)).value != 3) {
            // Value 2 draws the hat before the hair via drawPixmap; other values draw hair first,
            // using drawImage for a flagged hat and drawPixmap otherwise, with hair always at y
            // offset 3.
            if (((TierConfig) spriteSheet.get(variation)).value == 2) {
                drawPixmap(hat0, primaryFrame, 0, 0);
                drawPixmap(hat2, secondaryFrame, 0, 0);
                drawPixmap(hair0, primaryFrame, 0, 3);
                drawPixmap(hair2, secondaryFrame, 0, 3);
            } else {
                if (isOverHead0) {
                    primaryFrame.drawImage(hair0, 0, 3);
                    primaryFrame.drawImage(hat0, 0, 0);
                } else {
                    drawPixmap(hair0, primaryFrame, 0, 3);
                    drawPixmap(hat0, primaryFrame, 0, 0);
                }
                if (isOverHead2) {
                    secondaryFrame.drawImage(hair2, 0, 3);
                    secondaryFrame.drawImage(hat2, 0, 0);
                } else {
                    drawPixmap(hair2, secondaryFrame, 0, 3);
                    drawPixmap(hat2, secondaryFrame, 0, 0);
                }
            }
        } else {
            primaryFrame.drawImage(hat0, 0, 0);
            secondaryFrame.drawImage(hat2, 0, 0);
        }
        // The four sources are released here; only the two frames outlive this call.
        hair0.dispose();
        hair2.dispose();
        hat0.dispose();
        hat2.dispose();
    }
}
