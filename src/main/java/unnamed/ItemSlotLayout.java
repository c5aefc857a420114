/*
 * Cuts one texture into slot images. The area above a 14-pixel bottom strip becomes two rows of
 * tiles, with one column per ActionState, and the strip becomes 13 by 14 tiles. The constructor
 * stores each tile together with a horizontally mirrored copy, and getSlot picks a strip tile or
 * its mirror by tier and payload. Disposing the layout disposes the texture source passed in.
 */
package unnamed;

/**
 * Layout helper for item slots.
 */
public final class ItemSlotLayout implements Disposable {
    public final Canvas screen;

    public final PackedIntArray config;

    public final TextureRegion[][] primarySlots;

    public final TextureRegion[][] secondarySlots;

    public ItemSlotLayout(Canvas screen, PackedIntArray config) {
        this.screen = screen;
        this.config = config;
        primarySlots = new TextureRegion[MathUtil.copyOfSequence(5).length][ActionState.values().length];
        secondarySlots = new TextureRegion[2][11];
        int tileWidth = screen.data.getWidth() / ActionState.values().length;
        // Example: a texture 78 pixels tall gives tiles (78 - 14) / 2 = 32 pixels tall, and the
        // strip starts at y 64.
        int tileHeight = (screen.data.getHeight() - 14) / 2;
        TextureRegion[][] slotTiles = new TextureRegion(screen).split(tileWidth, tileHeight);
        // The bottom 14 pixel strip holds 13x14 tiles
        TextureRegion[][] stripTiles = (new TextureRegion(screen, 0, screen.data.getHeight() - 14, screen.data.getWidth(), 14)).split(13, 14);

        for (ActionState state : ActionState.values()) {
            // Rows 0 and 1 hold the two tile rows as cut, and rows 3 and 2 hold their mirrored
            // copies.
            primarySlots[0][state.ordinal()] = slotTiles[0][state.ordinal()];
            primarySlots[3][state.ordinal()] = new TextureRegion(slotTiles[0][state.ordinal()]);
            primarySlots[3][state.ordinal()].flip(true, false);
            primarySlots[1][state.ordinal()] = slotTiles[1][state.ordinal()];
            primarySlots[2][state.ordinal()] = new TextureRegion(slotTiles[1][state.ordinal()]);
            primarySlots[2][state.ordinal()].flip(true, false);
        }

        // Only the first 11 strip tiles are kept; row 1 holds their mirrors.
        for (int i = 0; i < 11; ++i) {
            secondarySlots[0][i] = stripTiles[0][i];
            secondarySlots[1][i] = new TextureRegion(stripTiles[0][i]);
            secondarySlots[1][i].flip(true, false);
        }
    }

    public final TextureRegion getSlot(Payload payload, Tier tier) {
        // TIER_C and TIER_B give null, as do kinds for which decrementChecked returns 12 or 13.
        // TIER_A takes the unmirrored row, and every other tier takes the mirrored one.
        if (tier != Tier.TIER_C && tier != Tier.TIER_B) {
            int column;
            switch (MathUtil.decrementChecked(payload.kind)) {
                case 12:
                case 13:
                    return null;
                case 14:
                    column = 11;
                    break;
                default:
                    column = payload.code;
            }
            int row;
            if (tier == Tier.TIER_A) {
                row = 0;
            } else {
                row = 1;
            }
            // column is one-based: code 1 gives tile 0, and the kind case for 14 gives tile 10,
            // the last. A code outside 1 to 11 throws ArrayIndexOutOfBoundsException.
            return secondarySlots[row][column - 1];
        } else {
            return null;
        }
    }

    // The name some callers use for getSlot.
    public final TextureRegion frameFor(Payload payload, Tier tier) {
        return getSlot(payload, tier);
    }

    @Override
    public final void dispose() {
        screen.dispose();
    }
}
