/*
 * Supplies visibility rules, pixel offsets and frame tables for a shield or weapon image layer,
 * with the integer kind choosing among three behaviours: 0 and 1 are two shield variants, and any
 * other value is the weapon layer. setOwner must run first, because it stores the settings that
 * isVisible reads and registers the frames through addFrame. The offset getters map a tier and an
 * action, by ordinal, to fixed pixel shifts, and fall back to a per-kind default for ordinals they
 * do not list.
 */
package unnamed;

public final class EquipmentLayer extends AbstractStyleCache {
    /**
     * Lookup by id: kinds 0 and 1 read a ShieldInfo at owner.count, and the default kind reads a
     * PackedIntArray at settings.spacing.
     */
    public final IndexedGetter table;
    /**
     * 0 and 1 select the two shield variants; any other value takes the weapon branch in every
     * switch.
     */
    public final int kind;

    public EquipmentLayer(int kind, ResourceHelper resourceManager, IndexedGetter table) {
        super(resourceManager);
        this.kind = kind;
        this.table = table;
    }

    /**
     * Kinds 0 and 1 split shields by the compactFrames flag of the entry at owner.count, so for a
     * given shield at most one of the two layers is visible; both read owner, which setOwner
     * assigns.
     */
    @Override
    public boolean isVisible(ActionState action) {
        switch (this.kind) {
            case 0: {
                if (super.isVisible(action) && ((ShieldInfo) this.table.get(this.owner.count)).compactFrames) {
                    return true;
                }

                return false;
            }
            case 1: {
                // The non-compact variant and the weapon layer are both hidden while sitting or
                // seated; the compact variant keeps only the base check.
                if (super.isVisible(action) && !((ShieldInfo) this.table.get(this.owner.count)).compactFrames
                        && action != ActionState.SIT && action != ActionState.SEAT) {
                    return true;
                }

                return false;
            }
        }

        return super.isVisible(action) && action != ActionState.SEAT && action != ActionState.SIT;
    }

    /**
     * getOffsetY and getAltOffsetY agree except that kind 1 gives -17 for ordinal 6 only in the
     * alternate version. Example: kind 0 with ordinal 10 gives -8 - 2 = -10 on TIER_B and -8 on
     * TIER_A.
     */
    @Override
    public int getOffsetY(Tier tier, ActionState action) {
        switch (this.kind) {
            case 0: {
                switch (action.ordinal()) {
                    case 6:
                    case 7:
                        return -26;
                    case 9:
                        return -12 - (tier == Tier.TIER_B ? 1 : 0);
                    case 10:
                        return -8 - (tier == Tier.TIER_B ? 2 : 0);
                }

                return -27;
            }
            case 1: {
                switch (action.ordinal()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        return -19;
                }

                return -18;
            }
        }

        // Weapon layer: tier B raises ordinals 1 to 5 by one, e.g. -7 + 1 = -6, which equals the
        // fallback, and it lowers ordinal 6 to -6.
        switch (action.ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return -7 + (tier == Tier.TIER_B ? 1 : 0);
            case 6:
                return -5 - (tier == Tier.TIER_B ? 1 : 0);
            case 7:
                return -5;
        }

        return -6;
    }

    /**
     * Differs from getAltOffsetX at a few ordinals: kind 0 ordinal 6 is -4 here and -6 there, kind
     * 1 ordinal 6 is -11 versus -9, and the weapon layer's ordinal 7 is a flat -15 here.
     */
    @Override
    public int getOffsetX(Tier tier, ActionState action) {
        switch (this.kind) {
            case 0: {
                switch (action.ordinal()) {
                    case 6:
                        return -4;
                    case 7:
                        // TIER_A gives -1 and TIER_B gives -1 - 3 = -4.
                        return -1 - (tier == Tier.TIER_B ? 3 : 0);
                    case 9:
                    case 10:
                        return tier == Tier.TIER_B ? 1 : 0;
                }

                return 0;
            }
            case 1: {
                switch (action.ordinal()) {
                    case 4:
                        return -1;
                    case 5:
                        return -6;
                    case 6:
                        return -11;
                }

                return -5;
            }
        }

        switch (action.ordinal()) {
            case 5:
                return -9 - (tier == Tier.TIER_B ? 1 : 0);
            case 6:
            case 7:
                return -15;
        }

        return -9;
    }

    @Override
    public int getAltOffsetX(Tier tier, ActionState action) {
        switch (this.kind) {
            case 0: {
                switch (action.ordinal()) {
                    case 6:
                        return -6;
                    case 7:
                        return tier == Tier.TIER_B ? -4 : -3;
                    case 9:
                    case 10:
                        return tier == Tier.TIER_B ? 1 : 0;
                }

                return 0;
            }
            case 1: {
                switch (action.ordinal()) {
                    case 4:
                        return -1;
                    case 5:
                        return -6;
                    case 6:
                        return -9;
                }

                return -5;
            }
        }

        switch (action.ordinal()) {
            case 5:
                return -8 - (tier == Tier.TIER_B ? 1 : 0);
            case 6:
                return -15;
            case 7:
                // TIER_B gives -11 - 2 = -13 and TIER_A gives -11 - 4 = -15, so here tier A gets
                // the larger shift.
                return -11 - (tier == Tier.TIER_B ? 2 : 4);
        }

        return -9;
    }

    @Override
    public int getAltOffsetY(Tier tier, ActionState action) {
        switch (this.kind) {
            case 0: {
                switch (action.ordinal()) {
                    case 6:
                    case 7:
                        return -26;
                    case 9:
                        return -12 - (tier == Tier.TIER_B ? 1 : 0);
                    case 10:
                        return -8 - (tier == Tier.TIER_B ? 2 : 0);
                }

                return -27;
            }
            case 1: {
                switch (action.ordinal()) {
                    case 6:
                        return -17;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        return -19;
                }

                return -18;
            }
        }

        switch (action.ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return -7 + (tier == Tier.TIER_B ? 1 : 0);
            case 6:
                return -5 - (tier == Tier.TIER_B ? 1 : 0);
            case 7:
                return -5;
        }

        return -6;
    }

    /**
     * Stores the settings and registers frames. activeCount takes settings.count for the shield
     * kinds and settings.spacing for the weapon, which are the same ids used to index table. The
     * gender mode picks the female or male asset sheet, and each addFrame call binds a tier and an
     * action to a frame index in that sheet.
     */
    @Override
    public void setOwner(GameSettings settings) {
        this.owner = settings;

        switch (this.kind) {
            case 0: {
                this.activeCount = settings.count;
                AssetType assetType = settings.mode == RenderMode.FEMALE ? AssetType.FEMALE_SHIELDS : AssetType.MALE_SHIELDS;

                Tier tier = Tier.TIER_A;

                // The compact shield registers only stand, ATTACK_2 and SHOOT frames, and ATTACK_2
                // and SHOOT share frames 2 and 3 for each tier.
                this.addFrame(tier, ActionState.STAND, assetType, 0);
                this.addFrame(tier = Tier.TIER_B, ActionState.STAND, assetType, 1);
                this.addFrame(tier = Tier.TIER_A, ActionState.ATTACK_2, assetType, 2);
                this.addFrame(tier = Tier.TIER_B, ActionState.ATTACK_2, assetType, 3);
                this.addFrame(tier = Tier.TIER_A, ActionState.SHOOT, assetType, 2);
                this.addFrame(tier = Tier.TIER_B, ActionState.SHOOT, assetType, 3);
                break;
            }
            case 1: {
                this.activeCount = settings.count;
                AssetType assetType = settings.mode == RenderMode.FEMALE ? AssetType.FEMALE_SHIELDS : AssetType.MALE_SHIELDS;

                Tier tier = Tier.TIER_A;

                // Frames 0 to 15 follow one fixed order: stand, then four walk steps per tier,
                // then cast, then two attacks per tier; the weapon branch below repeats the same
                // layout.
                this.addFrame(tier, ActionState.STAND, assetType, 0);
                this.addFrame(tier = Tier.TIER_B, ActionState.STAND, assetType, 1);
                this.addFrame(tier = Tier.TIER_A, ActionState.WALK_1, assetType, 2);
                this.addFrame(tier = Tier.TIER_A, ActionState.WALK_2, assetType, 3);
                this.addFrame(tier = Tier.TIER_A, ActionState.WALK_3, assetType, 4);
                this.addFrame(tier = Tier.TIER_A, ActionState.WALK_4, assetType, 5);
                this.addFrame(tier = Tier.TIER_B, ActionState.WALK_1, assetType, 6);
                this.addFrame(tier = Tier.TIER_B, ActionState.WALK_2, assetType, 7);
                this.addFrame(tier = Tier.TIER_B, ActionState.WALK_3, assetType, 8);
                this.addFrame(tier = Tier.TIER_B, ActionState.WALK_4, assetType, 9);
                this.addFrame(tier = Tier.TIER_A, ActionState.CAST, assetType, 10);
                this.addFrame(tier = Tier.TIER_B, ActionState.CAST, assetType, 11);
                this.addFrame(tier = Tier.TIER_A, ActionState.ATTACK_1, assetType, 12);
                this.addFrame(tier = Tier.TIER_A, ActionState.ATTACK_2, assetType, 13);
                this.addFrame(tier = Tier.TIER_B, ActionState.ATTACK_1, assetType, 14);
                this.addFrame(tier = Tier.TIER_B, ActionState.ATTACK_2, assetType, 15);
                break;
            }
            default: {
                this.activeCount = settings.spacing;
                AssetType assetType = settings.mode == RenderMode.FEMALE ? AssetType.FEMALE_WEAPONS : AssetType.MALE_WEAPONS;

                Tier tier = Tier.TIER_A;

                this.addFrame(tier, ActionState.STAND, assetType, 0);
                this.addFrame(tier = Tier.TIER_B, ActionState.STAND, assetType, 1);
                this.addFrame(tier = Tier.TIER_A, ActionState.WALK_1, assetType, 2);
                this.addFrame(tier = Tier.TIER_A, ActionState.WALK_2, assetType, 3);
                this.addFrame(tier = Tier.TIER_A, ActionState.WALK_3, assetType, 4);
                this.addFrame(tier = Tier.TIER_A, ActionState.WALK_4, assetType, 5);
                this.addFrame(tier = Tier.TIER_B, ActionState.WALK_1, assetType, 6);
                this.addFrame(tier = Tier.TIER_B, ActionState.WALK_2, assetType, 7);
                this.addFrame(tier = Tier.TIER_B, ActionState.WALK_3, assetType, 8);
                this.addFrame(tier = Tier.TIER_B, ActionState.WALK_4, assetType, 9);
                this.addFrame(tier = Tier.TIER_A, ActionState.CAST, assetType, 10);
                this.addFrame(tier = Tier.TIER_B, ActionState.CAST, assetType, 11);
                this.addFrame(tier = Tier.TIER_A, ActionState.ATTACK_1, assetType, 12);
                this.addFrame(tier = Tier.TIER_A, ActionState.ATTACK_2, assetType, 13);
                this.addFrame(tier = Tier.TIER_B, ActionState.ATTACK_1, assetType, 14);
                this.addFrame(tier = Tier.TIER_B, ActionState.ATTACK_2, assetType, 15);

                // SHOOT frames, at indices 17 and 18, are added only when the weapon's table entry
                // has type 2 or 3; for other types this call adds none.
                PackedIntArray weapon = (PackedIntArray) this.table.get(settings.spacing);
                int type = weapon.type;

                if (type == 2 || type == 3) {
                    this.addFrame(tier = Tier.TIER_A, ActionState.SHOOT, assetType, 17);
                    this.addFrame(tier = Tier.TIER_B, ActionState.SHOOT, assetType, 18);
                }

                break;
            }
        }
    }
}
