/*
 * Draws character skin sprites. setOwner loads one sheet per AnimationSet, drawAll copies every
 * frame of every set from its sheet cell into a target grid, and dispose releases the sheets.
 * Per-action offset tables nudge each frame, and a second set of tables is used when the owner's
 * mode is not NORMAL.
 */
package unnamed;

public final class SkinRenderer extends BaseDrawer {
   /**
    * Maps each AnimationSet to its sheet image. It stays empty until setOwner fills it, and
    * dispose expects an image for every set.
    */
   public final ObjectMap skins = new ObjectMap(7);
   public final ResourceHelper assets;

   public SkinRenderer(ResourceHelper assets) {
      this.assets = assets;
   }

   @Override
   public final boolean isVisible(ActionState type) {
      // Every action state counts as visible.
      return true;
   }

   @Override
   public final void dispose() {
      owner = null;
      for (AnimationSet c : AnimationSet.values()) {
         ((Image) skins.get(c)).dispose();
      }
      skins.clearTables();
   }

   @Override
   public final void drawAll(Image image, Tier tier) {
      int tierIndex = tier.index;
      for (AnimationSet et : AnimationSet.values()) {
         Image sheet = (Image) skins.get(et);
         ActionState[] array = et.frames;
         for (int i = 0, len = array.length; i < len; ++i) {
            ActionState type = array[i];

            // Each sheet row holds four groups of one frame per action, and the sheet has seven
            // rows. A 448-pixel-wide sheet with 3 frames gives w = 448 / 12 = 37.
            int w = sheet.pixmap.width / (array.length * 4);
            int h = sheet.pixmap.height / 7;

            // The mode picks a pair of groups and the tier picks one group within it. The owner's
            // startX picks the row.
            int sX = (len * 2 * owner.mode.index + (tierIndex * len) + i) * w;
            int sY = owner.startX * h;
            // target cells are 98 wide per action and 90 high per tier
            int dX = ((type.ordinal() * 98) + ((98 - w) / 2)) + (owner != null && owner.mode != RenderMode.NORMAL ? getAltOffsetX(tier, type) : getOffsetX(tier, type));
            // 90 - h puts the frame at the bottom of its cell, and each tier index moves it down
            // by 90.
            int dY = ((90 - h) + (tierIndex * 90)) + (owner != null && owner.mode != RenderMode.NORMAL ? getAltOffsetY(tier, type) : getOffsetY(tier, type));

            drawRegion(sheet, image, sX, sY, w, h, dX, dY);
         }
      }
   }

   @Override
   public final int getOffsetX(Tier tier, ActionState type) {
      switch (type.ordinal()) {
         case 5:
            return -1;
         case 6:
            if (tier == Tier.TIER_B) {
               return -4;
            }
            return -5;
         case 7:
            return -6;
         case 9:
         case 10:
            return -2;
         default:
            return 0;
      }
   }

   @Override
   public final int getOffsetY(Tier tier, ActionState type) {
      switch (type.ordinal()) {
         case 1:
         case 2:
         case 3:
         case 4:
            return -11;
         case 6:
         case 7:
            return -12;
         case 9:
            return -3;
         case 10:
            return -7;
         default:
            return -13;
      }
   }

   @Override
   public final int getAltOffsetX(Tier tier, ActionState type) {
      switch (type.ordinal()) {
         case 0:
         case 8:
            return 0;
         case 1:
         case 2:
         case 3:
         case 4:
            if (tier == Tier.TIER_B) {
               return 0;
            }
            return -1;
         case 5:
            return -2;
         case 6:
            return -4;
         case 7:
            if (tier == Tier.TIER_B) {
               return -5;
            }
            return -7;
         default:
            return -3;
      }
   }

   @Override
   public final int getAltOffsetY(Tier tier, ActionState type) {
      switch (type.ordinal()) {
         case 1:
         case 2:
         case 3:
         case 4:
            return -10;
         case 6:
         case 7:
            return -11;
         case 9:
            return -4;
         case 10:
            return -8;
         default:
            return -12;
      }
   }

   @Override
   public final void setOwner(GameSettings match) {
      owner = match;
      for (AnimationSet animationSet : AnimationSet.values()) {
         // Sheets are named by ordinal plus one, so the first set uses index 1.
         int index = animationSet.ordinal() + 1;
         skins.put(animationSet, assets.getGraphic(AssetType.SKINS).nameWithIndex(AssetType.SKINS.computeId(index, 0)));
      }
   }
}
