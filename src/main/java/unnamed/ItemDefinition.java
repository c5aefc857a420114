/*
 * Parses one item record from a BinaryReader into a flat set of fields and compares records field
 * by field. read consumes the record strictly in a fixed order. It turns three codes into
 * ItemTier, SlotCode and Level3 values, building a fallback instance for codes outside the known
 * range. At the end it records in size how far the reader's offset moved. equals and hashCode
 * cover every field, size included, so equal records agree on every parsed value and on their
 * length.
 */
package unnamed;

import j$.util.Objects;

public final class ItemDefinition {

    /**
     * Bytes consumed by read, measured as the difference in the reader's offset; it stays 0 on an
     * instance not built by read.
     */
    public int size;
    public String name;
    /**
     * Read just before the name and passed to readString as the name's length.
     */
    public Integer nameLength;
    public Integer id;
    public Category equipmentType;
    public ItemTier tier;
    public SlotCode bonusType;
    public Integer price;
    public Integer weight;
    public Integer stackLimit;
    public Integer shopValue;
    public Integer lifetime;
    public Integer resultId;
    public Integer noteId;
    public Integer standAnim;
    public Integer walkAnim;
    public Integer runAnim;
    public Integer turnAnim;
    public Integer sellValue;
    public Integer levelReq;
    public Integer skillReq;
    public Integer flagsA;
    public Integer flagsB;
    public Integer spriteId;
    public Integer modelId;
    public Integer colorId;
    public Integer attackStab;
    public Integer attackSlash;
    public Integer attackCrush;
    public Integer attackMagic;
    public Integer attackRanged;
    public Integer defenseStab;
    public Integer defenseSlash;
    public Integer defenseCrush;
    public Integer defenseMagic;
    public Integer defenseRanged;
    public Integer meleeStrength;
    public Integer rangedStrength;
    public Tier4 weaponCategory;
    public Integer magicDamage;
    public Integer prayerBonus;
    public Level3 speedClass;

    /**
     * Every read advances inputStream.offset, so the order of reads is the record layout: adding,
     * dropping or reordering one read shifts every field after it. Nothing is validated beyond the
     * code mappings. Any exception the reader throws leaves the method after the finally block,
     * and no partial item is returned.
     */
    public static ItemDefinition read(BinaryReader inputStream)
    {
        ItemDefinition targetItem = new ItemDefinition();
        // Saved before parsing and restored through setChunkedMode in finally, so the caller's
        // mode survives both success and failure.
        boolean chunked = inputStream.chunked;

        try {
            // Taken before the first read so that size can be computed at the end.
            final int startOffset = inputStream.offset;
            targetItem.nameLength = inputStream.readInt8();
            // The length comes from the value just read, so these two reads must stay adjacent.
            targetItem.name = inputStream.readString(targetItem.nameLength);
            targetItem.id = inputStream.readInt16();
            // Category.fromIndex decides what an unknown index becomes.
            targetItem.equipmentType = Category.fromIndex(inputStream.readInt8());
            int inventoryModelIdRaw = inputStream.readInt8();

            // Codes 0 to 4 reuse the shared ItemTier constants. Any other code, for example 9,
            // builds new ItemTier(1, 9), so the raw value is kept rather than rejected.
            switch (inventoryModelIdRaw)
            {
                case 0:
                    targetItem.tier = ItemTier.TIER_0;
                    break;
                case 1:
                    targetItem.tier = ItemTier.TIER_1;
                    break;
                case 2:
                    targetItem.tier = ItemTier.TIER_2;
                    break;
                case 3:
                    targetItem.tier = ItemTier.TIER_3;
                    break;
                case 4:
                    targetItem.tier = ItemTier.TIER_4;
                    break;
                default:
                    targetItem.tier = new ItemTier(1, inventoryModelIdRaw);
            }

            int equipStatTypeRaw = inputStream.readInt8();

            // Same pattern as tier, with codes 0 to 5: known codes give the shared SlotCode
            // constants, and anything else becomes new SlotCode(1, raw).
            switch (equipStatTypeRaw)
            {
                case 0:
                    targetItem.bonusType = SlotCode.SLOT_ZERO;
                    break;
                case 1:
                    targetItem.bonusType = SlotCode.SLOT_ONE;
                    break;
                case 2:
                    targetItem.bonusType = SlotCode.SLOT_TWO;
                    break;
                case 3:
                    targetItem.bonusType = SlotCode.SLOT_THREE;
                    break;
                case 4:
                    targetItem.bonusType = SlotCode.SLOT_FOUR;
                    break;
                case 5:
                    targetItem.bonusType = SlotCode.SLOT_FIVE;
                    break;
                default:
                    targetItem.bonusType = new SlotCode(1, equipStatTypeRaw);
            }

            // price through noteId are seven consecutive readInt16 calls.
            targetItem.price = inputStream.readInt16();
            targetItem.weight = inputStream.readInt16();
            targetItem.stackLimit = inputStream.readInt16();
            targetItem.shopValue = inputStream.readInt16();
            targetItem.lifetime = inputStream.readInt16();
            targetItem.resultId = inputStream.readInt16();
            targetItem.noteId = inputStream.readInt16();
            // standAnim through attackStab are thirteen consecutive readInt8 calls.
            targetItem.standAnim = inputStream.readInt8();
            targetItem.walkAnim = inputStream.readInt8();
            targetItem.runAnim = inputStream.readInt8();
            targetItem.turnAnim = inputStream.readInt8();
            targetItem.sellValue = inputStream.readInt8();
            targetItem.levelReq = inputStream.readInt8();
            targetItem.skillReq = inputStream.readInt8();
            targetItem.flagsA = inputStream.readInt8();
            targetItem.flagsB = inputStream.readInt8();
            targetItem.spriteId = inputStream.readInt8();
            targetItem.modelId = inputStream.readInt8();
            targetItem.colorId = inputStream.readInt8();
            targetItem.attackStab = inputStream.readInt8();
            // attackSlash is the only readInt24 call in the record, and it sits between readInt8
            // calls.
            targetItem.attackSlash = inputStream.readInt24();
            targetItem.attackCrush = inputStream.readInt8();
            targetItem.attackMagic = inputStream.readInt8();
            // attackRanged through rangedStrength are eight consecutive readInt16 calls.
            targetItem.attackRanged = inputStream.readInt16();
            targetItem.defenseStab = inputStream.readInt16();
            targetItem.defenseSlash = inputStream.readInt16();
            targetItem.defenseCrush = inputStream.readInt16();
            targetItem.defenseMagic = inputStream.readInt16();
            targetItem.defenseRanged = inputStream.readInt16();
            targetItem.meleeStrength = inputStream.readInt16();
            targetItem.rangedStrength = inputStream.readInt16();
            // As with equipmentType, Tier4.fromIndex decides how the raw value maps.
            targetItem.weaponCategory = Tier4.fromIndex(inputStream.readInt8());
            targetItem.magicDamage = inputStream.readInt8();
            targetItem.prayerBonus = inputStream.readInt8();
            // skipped byte
            inputStream.readInt8();
            int extraBonusVal = inputStream.readInt8();

            // Raw codes 0 to 7 map two levels up, to LEVEL_2 through LEVEL_9; for example, raw 3
            // gives LEVEL_5. Any other code becomes new Level3(1, raw).
            switch (extraBonusVal)
            {
                case 0:
                    targetItem.speedClass = Level3.LEVEL_2;
                    break;
                case 1:
                    targetItem.speedClass = Level3.LEVEL_3;
                    break;
                case 2:
                    targetItem.speedClass = Level3.LEVEL_4;
                    break;
                case 3:
                    targetItem.speedClass = Level3.LEVEL_5;
                    break;
                case 4:
                    targetItem.speedClass = Level3.LEVEL_6;
                    break;
                case 5:
                    targetItem.speedClass = Level3.LEVEL_7;
                    break;
                case 6:
                    targetItem.speedClass = Level3.LEVEL_8;
                    break;
                case 7:
                    targetItem.speedClass = Level3.LEVEL_9;
                    break;
                default:
                    targetItem.speedClass = new Level3(1, extraBonusVal);
            }

            // Example: a reader at offset 100 before the record and 165 after it gives size 65.
            // The value is the record's length, not its position.
            targetItem.size = inputStream.offset - startOffset;
        } finally {
            inputStream.setChunkedMode(chunked);
        }

        return targetItem;
    }

    /**
     * Fields are compared in the order read fills them, with size first, and via Objects.equals a
     * null field matches only null. Because size holds a length rather than a position, two items
     * read from identical bytes at different offsets still compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null)) {
            return false;
        }
        if (ItemDefinition.class != o.getClass()) {
            return false;
        }
        final ItemDefinition other = (ItemDefinition) o;
        final boolean sizeEq = this.size == other.size;
        if (!sizeEq) {
            return false;
        }

        if (!Objects.equals(this.nameLength, other.nameLength)) {
            return false;
        }
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        if (!Objects.equals(this.equipmentType, other.equipmentType)) {
            return false;
        }

        // tier, bonusType and speedClass may be fresh fallback instances, so this comparison
        // relies on their own equals rather than on identity.
        final boolean variantEq = Objects.equals(this.tier, other.tier);
        if (!variantEq) {
            return false;
        }
        if (!Objects.equals(this.bonusType, other.bonusType)) {
            return false;
        }
        if (!Objects.equals(this.price, other.price)) {
            return false;
        }
        if (!Objects.equals(this.weight, other.weight)) {
            return false;
        }
        if (!Objects.equals(this.stackLimit, other.stackLimit)) {
            return false;
        }
        if (!Objects.equals(this.shopValue, other.shopValue)) {
            return false;
        }
        if (!Objects.equals(this.lifetime, other.lifetime)) {
            return false;
        }
        if (!Objects.equals(this.resultId, other.resultId)) {
            return false;
        }
        if (!Objects.equals(this.noteId, other.noteId)) {
            return false;
        }
        if (!Objects.equals(this.standAnim, other.standAnim)) {
            return false;
        }
        if (!Objects.equals(this.walkAnim, other.walkAnim)) {
            return false;
        }
        if (!Objects.equals(this.runAnim, other.runAnim)) {
            return false;
        }
        if (!Objects.equals(this.turnAnim, other.turnAnim)) {
            return false;
        }
        if (!Objects.equals(this.sellValue, other.sellValue)) {
            return false;
        }
        if (!Objects.equals(this.levelReq, other.levelReq)) {
            return false;
        }
        if (!Objects.equals(this.skillReq, other.skillReq)) {
            return false;
        }
        if (!Objects.equals(this.flagsA, other.flagsA)) {
            return false;
        }
        if (!Objects.equals(this.flagsB, other.flagsB)) {
            return false;
        }
        if (!Objects.equals(this.spriteId, other.spriteId)) {
            return false;
        }
        if (!Objects.equals(this.modelId, other.modelId)) {
            return false;
        }
        if (!Objects.equals(this.colorId, other.colorId)) {
            return false;
        }
        if (!Objects.equals(this.attackStab, other.attackStab)) {
            return false;
        }
        if (!Objects.equals(this.attackSlash, other.attackSlash)) {
            return false;
        }
        if (!Objects.equals(this.attackCrush, other.attackCrush)) {
            return false;
        }
        if (!Objects.equals(this.attackMagic, other.attackMagic)) {
            return false;
        }
        if (!Objects.equals(this.attackRanged, other.attackRanged)) {
            return false;
        }
        if (!Objects.equals(this.defenseStab, other.defenseStab)) {
            return false;
        }
        if (!Objects.equals(this.defenseSlash, other.defenseSlash)) {
            return false;
        }
        if (!Objects.equals(this.defenseCrush, other.defenseCrush)) {
            return false;
        }
        if (!Objects.equals(this.defenseMagic, other.defenseMagic)) {
            return false;
        }
        if (!Objects.equals(this.defenseRanged, other.defenseRanged)) {
            return false;
        }
        if (!Objects.equals(this.meleeStrength, other.meleeStrength)) {
            return false;
        }
        if (!Objects.equals(this.rangedStrength, other.rangedStrength)) {
            return false;
        }
        if (!Objects.equals(this.weaponCategory, other.weaponCategory)) {
            return false;
        }
        if (!Objects.equals(this.magicDamage, other.magicDamage)) {
            return false;
        }
        if (!Objects.equals(this.prayerBonus, other.prayerBonus)) {
            return false;
        }

        final boolean variantEq0 = Objects.equals(this.speedClass, other.speedClass);
        if (!variantEq0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, so equal items hash equally. A field added
        // to one method has to be added to the other as well.
        return Objects.hash(this.size, this.nameLength, this.name, this.id, this.equipmentType, this.tier, this.bonusType, this.price, this.weight, this.stackLimit, this.shopValue, this.lifetime, this.resultId, this.noteId, this.standAnim, this.walkAnim, this.runAnim, this.turnAnim, this.sellValue, this.levelReq, this.skillReq, this.flagsA, this.flagsB, this.spriteId, this.modelId, this.colorId, this.attackStab, this.attackSlash, this.attackCrush, this.attackMagic, this.attackRanged, this.defenseStab, this.defenseSlash, this.defenseCrush, this.defenseMagic, this.defenseRanged, this.meleeStrength, this.rangedStrength, this.weaponCategory, this.magicDamage, this.prayerBonus, this.speedClass);
    }

}
