/*
 * Serializes an item stack whose trailing data depends on its type: write emits the type's level
 * as a byte, then the properties span and the rarity pair, then a payload chosen by that level.
 * The level decides which exact class itemTypeData must be, and a mismatch throws
 * MissingFieldException naming both. Levels without a case write nothing after the rarity. equals
 * and hashCode cover all five fields, including version, which write does not emit.
 */
package unnamed;

import j$.util.Objects;

public final class ItemStackPacket implements Packet {
    public int version;
    public Category itemType;
    public Span itemProperties;
    public IntPairMessage2 itemRarity;
    /**
     * Payload whose required class is set by itemType.level; write never reads it for levels
     * without a case.
     */
    public TagMarker itemTypeData;

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_8;
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.ITEM_STACK;
    }

    @Override
    public final void write(Writer writer) {
        // Saved and restored in finally, as each inline payload write also does, so the caller's
        // chunked flag survives nested writes and thrown exceptions.
        boolean oldFlag = writer.chunked;
        try {
            if (itemType == null) {
                throw new MissingFieldException("");
            }
            // The null checks run in write order, so a missing later field is found only after the
            // earlier fields were already written to the writer.
            writer.writeByte(itemType.level);
            if (itemProperties == null) {
                throw new MissingFieldException("");
            }
            Span.write(writer, itemProperties);
            if (itemRarity == null) {
                throw new MissingFieldException("");
            }
            IntPairMessage2.write(writer, itemRarity);
            // Example: level 24 with a TaggedValue whose value is 3 writes byte 24, the span, the
            // rarity, then byte 3; level 24 with any other class, a subclass included, throws
            // because getClass().equals demands the exact class. For these five levels a null
            // itemTypeData fails at getClass() with a NullPointerException.
            switch (itemType.level) {
                case 6: {
                    if (!itemTypeData.getClass().equals(PackedIntRecord.class)) {
                        throw new MissingFieldException("Expected itemTypeData to be type ItemTypeDataExpReward for itemType " + itemType + ". (Got " + itemTypeData.getClass().getName() + ")");
                    }
                    PackedIntRecord.write(writer, (PackedIntRecord)itemTypeData);
                    break;
                }
                case 23: {
                    if (!itemTypeData.getClass().equals(TaggedIntRecord.class)) {
                        throw new MissingFieldException("Expected itemTypeData to be type ItemTypeDataEffectPotion for itemType " + itemType + ". (Got " + itemTypeData.getClass().getName() + ")");
                    }
                    TaggedIntRecord data = (TaggedIntRecord)itemTypeData;
                    // Levels 23, 24 and 25 write their single field inline rather than through a
                    // static write, each with its own saved flag and null check.
                    boolean oldFlag2 = writer.chunked;
                    try {
                        if (data.tag == null) {
                            throw new MissingFieldException("");
                        }
                        writer.writeInt(data.tag);
                        // The break sits inside try, so finally restores the flag before control
                        // leaves the switch.
                        break;
                    } finally {
                        writer.chunked = oldFlag2;
                    }
                }
                case 24: {
                    if (!itemTypeData.getClass().equals(TaggedValue.class)) {
                        throw new MissingFieldException("Expected itemTypeData to be type ItemTypeDataHairDye for itemType " + itemType + ". (Got " + itemTypeData.getClass().getName() + ")");
                    }
                    TaggedValue data = (TaggedValue)itemTypeData;
                    boolean oldFlag2 = writer.chunked;
                    try {
                        if (data.value == null) {
                            throw new MissingFieldException("");
                        }
                        writer.writeByte(data.value);
                        break;
                    } finally {
                        writer.chunked = oldFlag2;
                    }
                }
                case 25: {
                    if (!itemTypeData.getClass().equals(IndexedItem.class)) {
                        throw new MissingFieldException("Expected itemTypeData to be type ItemTypeDataCureCurse for itemType " + itemType + ". (Got " + itemTypeData.getClass().getName() + ")");
                    }
                    IndexedItem data = (IndexedItem)itemTypeData;
                    boolean oldFlag2 = writer.chunked;
                    try {
                        if (data.value == null) {
                            throw new MissingFieldException("");
                        }
                        // The IndexedItem's value is written through ResultMessage's static write,
                        // not as a raw number.
                        ResultMessage.write(writer, data.value);
                        break;
                    } finally {
                        writer.chunked = oldFlag2;
                    }
                }
                case 3: {
                    if (!itemTypeData.getClass().equals(CountTripleRecord.class)) {
                        throw new MissingFieldException("Expected itemTypeData to be type ItemTypeDataHeal for itemType " + itemType + ". (Got " + itemTypeData.getClass().getName() + ")");
                    }
                    CountTripleRecord.write(writer, (CountTripleRecord)itemTypeData);
                    break;
                }
            }
        } finally {
            writer.chunked = oldFlag;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemStackPacket that = (ItemStackPacket) o;
        if (!Integer.valueOf(version).equals(that.version)) {
            return false;
        }
        if (!Objects.equals(itemType, that.itemType)) {
            return false;
        }
        if (!Objects.equals(itemProperties, that.itemProperties)) {
            return false;
        }
        if (!Objects.equals(itemRarity, that.itemRarity)) {
            return false;
        }
        if (!Objects.equals(itemTypeData, that.itemTypeData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(version, itemType, itemProperties, itemRarity, itemTypeData);
    }
}
