/*
 * Supplies per-pose pixel offsets and frame registrations for one equipment layer of a character.
 * setOwner stores the settings, takes activeCount from a different GameSettings field for each
 * variant, and registers each direction and pose pair with updateValue against the sheet for the
 * settings' gender. The four offset getters take the same direction and ActionState pair: the
 * armor and shoe variants vary by pose ordinal and sometimes by direction, while the weapon
 * variant returns one constant per getter.
 */
package unnamed;

/**
 * Variant picks the sheet in apply: 0 armors, 1 shoes, anything else weapons. The getters switch
 * on ActionState ordinal, so reordering ActionState constants changes every result.
 */
public final class EquipmentModifier extends AbstractStyleCache {
   /**
    * Fixed at construction; every value other than 0 and 1 takes the weapon branch in each method.
    */
   public final int variant;

   public EquipmentModifier(ResourceHelper helper, int variant) {
      super(helper);
      this.variant = variant;
   }

   @Override
   public final int getOffsetX(Tier direction, ActionState state) {
      switch(this.variant) {
         case 0:
            switch(state.ordinal()) {
               case 6:
                  // TIER_B moves one pixel right: -5 for TIER_B, -6 for any other direction.
                  return -6 + (direction == Tier.TIER_B ? 1 : 0);
               case 7:
                  return -6;
               case 9:
                  return direction == Tier.TIER_B ? 1 : 0;
               case 10:
                  // TIER_B gives 2 - 1 = 1; any other direction gives -1.
                  return (direction == Tier.TIER_B ? 2 : 0) - 1;
               default:
                  return 0;
            }
         case 1:
            switch(state.ordinal()) {
               case 6:
                  return -6;
               case 7:
                  return -5;
               default:
                  return 0;
            }
         default:
            // The weapon variant ignores both arguments: -15 for every pose.
            return -15;
      }
   }

   @Override
   public final int getOffsetY(Tier direction, ActionState state) {
      switch(this.variant) {
         case 0:
            switch(state.ordinal()) {
               case 1:
               case 2:
               case 3:
               case 4:
                  return -7;
               case 6:
                  // TIER_B gives -6, any other direction -5.
                  return -5 - (direction == Tier.TIER_B ? 1 : 0);
               case 7:
                  return -5;
               case 9:
                  return 2;
               case 10:
                  return 7;
               default:
                  // Ordinals not listed, such as 0, 5 and 8, share -6.
                  return -6;
            }
         case 1:
            switch(state.ordinal()) {
               case 1:
               case 2:
               case 3:
               case 4:
                  return -8;
               case 6:
               case 7:
                  return -6;
               case 9:
                  // Ordinal 9 lifts TIER_B to -7 and leaves other directions at 0.
                  if (direction == Tier.TIER_B) {
                     return -7;
                  }

                  return 0;
               case 10:
                  // TIER_B gives -8, any other direction -1.
                  return -1 - (direction == Tier.TIER_B ? 7 : 0);
               default:
                  return -7;
            }
         default:
            return -5;
      }
   }

   @Override
   public final int getAltOffsetX(Tier direction, ActionState state) {
      switch(this.variant) {
         case 0:
            switch(state.ordinal()) {
               case 6:
                  return -6;
               case 7:
                  if (direction == Tier.TIER_B) {
                     return -4;
                  }

                  return -6;
               default:
                  return 0;
            }
         case 1:
            switch(state.ordinal()) {
               case 6:
                  return -6;
               case 7:
                  // TIER_B gives -7, any other direction -6; getOffsetX returns -5 for the same
                  // shoe pose.
                  return -2 - (direction == Tier.TIER_B ? 5 : 4);
               default:
                  return 0;
            }
         default:
            return -15;
      }
   }

   @Override
   public final int getAltOffsetY(Tier direction, ActionState state) {
      switch(this.variant) {
         case 0:
            switch(state.ordinal()) {
               case 1:
               case 2:
               case 3:
               case 4:
                  return -7;
               case 6:
               // Unlike getOffsetY, ordinal 6 ignores direction here: both directions get -5.
               case 7:
                  return -5;
               case 9:
                  return 2;
               case 10:
                  return 7;
               default:
                  return -6;
            }
         case 1:
            switch(state.ordinal()) {
               case 1:
               case 2:
               case 3:
               case 4:
                  return -8;
               case 6:
               case 7:
                  return -6;
               case 9:
                  if (direction == Tier.TIER_B) {
                     return -7;
                  }

                  return 0;
               case 10:
                  // TIER_B gives -9 here, one lower than the -8 that getOffsetY returns for the
                  // same pose.
                  return -1 - (direction == Tier.TIER_B ? 8 : 0);
               default:
                  return -7;
            }
         default:
            return -5;
      }
   }

   @Override
   public final void setOwner(GameSettings options) {
      switch(this.variant) {
         case 0: {
            this.owner = options;
            // activeCount comes from offsetX for armors, endY for shoes and spacing for weapons.
            this.activeCount = options.offsetX;
            AssetType armors;
            if (options.mode == RenderMode.FEMALE) {
               armors = AssetType.FEMALE_ARMORS;
            } else {
               armors = AssetType.MALE_ARMORS;
            }

            Tier left = Tier.TIER_A;
            Tier right = Tier.TIER_B;
            // Armor poses are registered in left and right pairs with the last arguments 0 through
            // 21, each number used once.
            this.updateValue(left, ActionState.STAND, armors, 0);
            this.updateValue(right, ActionState.STAND, armors, 1);
            this.updateValue(left, ActionState.WALK_1, armors, 2);
            this.updateValue(left, ActionState.WALK_2, armors, 3);
            this.updateValue(left, ActionState.WALK_3, armors, 4);
            this.updateValue(left, ActionState.WALK_4, armors, 5);
            this.updateValue(right, ActionState.WALK_1, armors, 6);
            this.updateValue(right, ActionState.WALK_2, armors, 7);
            this.updateValue(right, ActionState.WALK_3, armors, 8);
            this.updateValue(right, ActionState.WALK_4, armors, 9);
            this.updateValue(left, ActionState.CAST, armors, 10);
            this.updateValue(right, ActionState.CAST, armors, 11);
            this.updateValue(left, ActionState.ATTACK_1, armors, 12);
            this.updateValue(left, ActionState.ATTACK_2, armors, 13);
            this.updateValue(right, ActionState.ATTACK_1, armors, 14);
            this.updateValue(right, ActionState.ATTACK_2, armors, 15);
            this.updateValue(left, ActionState.SEAT, armors, 16);
            this.updateValue(right, ActionState.SEAT, armors, 17);
            this.updateValue(left, ActionState.SIT, armors, 18);
            this.updateValue(right, ActionState.SIT, armors, 19);
            this.updateValue(left, ActionState.SHOOT, armors, 20);
            this.updateValue(right, ActionState.SHOOT, armors, 21);
            return;
         }
         case 1: {
            this.owner = options;
            this.activeCount = options.endY;
            AssetType shoes;
            if (options.mode == RenderMode.FEMALE) {
               shoes = AssetType.FEMALE_SHOES;
            } else {
               shoes = AssetType.MALE_SHOES;
            }

            Tier left = Tier.TIER_A;
            Tier right = Tier.TIER_B;
            this.updateValue(left, ActionState.STAND, shoes, 0);
            this.updateValue(right, ActionState.STAND, shoes, 1);
            this.updateValue(left, ActionState.WALK_1, shoes, 2);
            this.updateValue(left, ActionState.WALK_2, shoes, 3);
            this.updateValue(left, ActionState.WALK_3, shoes, 4);
            this.updateValue(left, ActionState.WALK_4, shoes, 5);
            this.updateValue(right, ActionState.WALK_1, shoes, 6);
            this.updateValue(right, ActionState.WALK_2, shoes, 7);
            this.updateValue(right, ActionState.WALK_3, shoes, 8);
            this.updateValue(right, ActionState.WALK_4, shoes, 9);
            // Shoes register ATTACK_2 and SHOOT under one number per side (10 left, 11 right) and
            // have no CAST or ATTACK_1 entry.
            this.updateValue(left, ActionState.ATTACK_2, shoes, 10);
            this.updateValue(left, ActionState.SHOOT, shoes, 10);
            this.updateValue(right, ActionState.ATTACK_2, shoes, 11);
            this.updateValue(right, ActionState.SHOOT, shoes, 11);
            this.updateValue(left, ActionState.SEAT, shoes, 12);
            this.updateValue(right, ActionState.SEAT, shoes, 13);
            this.updateValue(left, ActionState.SIT, shoes, 14);
            this.updateValue(right, ActionState.SIT, shoes, 15);
            return;
         }
         default: {
            this.owner = options;
            this.activeCount = options.spacing;
            AssetType weapons = options.mode == RenderMode.FEMALE ? AssetType.FEMALE_WEAPONS : AssetType.MALE_WEAPONS;
            // Weapons register a single entry: TIER_A with ATTACK_2, number 16.
            this.updateValue(Tier.TIER_A, ActionState.ATTACK_2, weapons, 16);
            return;
         }
      }
   }
}
