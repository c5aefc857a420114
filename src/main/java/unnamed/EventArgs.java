package unnamed;

import j$.util.Objects;

/**
 * An item and an amount of it, as packets carry them: the item id as an int16, then the amount
 * as an int24. Both are required when written.
 */
public final class EventArgs {
    public Integer itemId;
    public Integer amount;

    public static EventArgs read(BinaryReader reader) {
        // Chunked mode is restored even when a read fails.
        EventArgs result = new EventArgs();
        boolean cs = reader.chunked;
        try {
            result.itemId = reader.readInt16();
            result.amount = reader.readInt24();
            return result;
        } finally {
            reader.setChunkedMode(cs);
        }
    }

    public static void write(Writer writer, EventArgs args) {
        boolean cs = writer.chunked;
        try {
            Integer itemId = args.itemId;
            if (itemId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(itemId.intValue());
            Integer amount = args.amount;
            if (amount == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt24(amount.intValue());
        } finally {
            writer.chunked = cs;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || EventArgs.class != other.getClass()) {
            return false;
        }
        EventArgs args = (EventArgs) other;
        return Objects.equals(this.itemId, args.itemId) && Objects.equals(this.amount, args.amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.itemId, this.amount);
    }
}
