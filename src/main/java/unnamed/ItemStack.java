package unnamed;

import j$.util.Objects;

/**
 * An item id with a count, as buy and sell requests and recipes carry it.
 */
public final class ItemStack {
    public Integer itemId;
    public Integer count;

    /**
     * The item id in two bytes, then the count in four, as Span writes an item and amount.
     */
    public static void write(Writer writer, ItemStack stack) {
        boolean chunked = writer.chunked;
        try {
            if (stack.itemId == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(stack.itemId);
            if (stack.count == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(stack.count);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || ItemStack.class != other.getClass()) return false;
        ItemStack that = (ItemStack) other;
        return Objects.equals(this.itemId, that.itemId) && Objects.equals(this.count, that.count);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.itemId, this.count);
    }
}
