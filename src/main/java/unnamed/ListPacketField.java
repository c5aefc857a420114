/*
 * A packet whose body is its TriValue items written back to back, with no count before them. id is
 * compared and hashed but never written, and the two category methods return fixed codes.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

/**
 * Packet carrying a list of {@link TriValue} entries.
 */
public final class ListPacketField implements Packet {
    public ArrayList items;

    public int id;

    @Override
    public void write(Writer writer) {
        boolean writeAsBigEndian = writer.chunked;

        try {
            // A null list throws MissingFieldException, and an empty list writes no bytes. Each
            // element must be a TriValue or the cast fails.
            if (this.items == null) {
                throw new MissingFieldException("");
            } else {
                for (int i = 0; i < this.items.size(); i++) {
                    TriValue.write(writer, (TriValue) this.items.get(i));
                }
            }
        } finally {
            // Restores the writer's chunked setting even if an item write throws.
            writer.chunked = writeAsBigEndian;
        }
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_32;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class type = o.getClass();
                if (ListPacketField.class == type) {
                    ListPacketField other = (ListPacketField) o;
                    if (id == other.id && Objects.equals(items, other.items)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, items);
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_22;
    }
}
