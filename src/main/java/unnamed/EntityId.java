package unnamed;

import j$.util.Objects;

/**
 * One hit as the server reports it: the entity that was removed and the one it moved to, the
 * entity that acted and the way it faced, and the item it left (valueId 0 or less for none).
 * Read and written in that order.
 */
public final class EntityId {
    public int size;
    public Integer removedId;
    public Integer movedId;
    public Integer addedId;
    public Tier addedTier;
    public Integer valueId;
    public Integer secondValue;
    public PairPacket2 nestedList;
    public Integer lastValue;

    public static EntityId read(BinaryReader reader) {
        EntityId id = new EntityId();
        boolean chunked = reader.chunked;
        try {
            int start = reader.position;
            id.removedId = reader.readInt16();
            id.movedId = reader.readInt16();
            id.addedId = reader.readInt16();
            id.addedTier = Tier.fromIndex(reader.readInt8());
            id.valueId = reader.readInt16();
            id.secondValue = reader.readInt16();
            id.nestedList = PairPacket2.read(reader);
            id.lastValue = reader.readInt24();
            id.size = reader.position - start;
        } finally {
            reader.setChunkedMode(chunked);
        }
        return id;
    }

    /**
     * Every field is required; a missing one throws MissingFieldException. size is not written.
     */
    public static void write(Writer writer, EntityId id) {
        boolean chunked = writer.chunked;
        try {
            if (id.removedId == null) throw new MissingFieldException("");
            writer.writeInt16(id.removedId);
            if (id.movedId == null) throw new MissingFieldException("");
            writer.writeInt16(id.movedId);
            if (id.addedId == null) throw new MissingFieldException("");
            writer.writeInt16(id.addedId);
            if (id.addedTier == null) throw new MissingFieldException("");
            writer.writeInt8(id.addedTier.index);
            if (id.valueId == null) throw new MissingFieldException("");
            writer.writeInt16(id.valueId);
            if (id.secondValue == null) throw new MissingFieldException("");
            writer.writeInt16(id.secondValue);
            if (id.nestedList == null) throw new MissingFieldException("");
            PairPacket2.write(writer, id.nestedList);
            if (id.lastValue == null) throw new MissingFieldException("");
            writer.writeInt24(id.lastValue);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || EntityId.class != other.getClass()) return false;
        EntityId that = (EntityId) other;
        return this.size == that.size && Objects.equals(this.removedId, that.removedId)
                && Objects.equals(this.movedId, that.movedId) && Objects.equals(this.addedId, that.addedId)
                && Objects.equals(this.addedTier, that.addedTier) && Objects.equals(this.valueId, that.valueId)
                && Objects.equals(this.secondValue, that.secondValue)
                && Objects.equals(this.nestedList, that.nestedList) && Objects.equals(this.lastValue, that.lastValue);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.size, this.removedId, this.movedId, this.addedId, this.addedTier, this.valueId,
                this.secondValue, this.nestedList, this.lastValue);
    }
}
