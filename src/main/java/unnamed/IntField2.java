/*
 * Packet of category CODE_24 and field type CODE_43 whose equality and hash follow its int value.
 * write emits only the string "N" and restores the writer's chunked flag in finally, so a failed
 * write still leaves the flag as it was.
 */
package unnamed;

import j$.util.Objects;

public final class IntField2 implements Packet {
    public int value;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntField2 n = (IntField2) o;
        return Integer.valueOf(value).equals(n.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, IntField2.class.hashCode());
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_24;
    }

    @Override
    public void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            writer.writeString("N");
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_43;
    }
}
