package unnamed;

import j$.util.Objects;

/**
 * Asks whether an account name is free before an account is created: the name alone.
 */
public final class NameRequest implements Packet {
    public String name;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_3;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.name == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.name);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NameRequest.class != o.getClass()) {
            return false;
        }
        NameRequest other = (NameRequest) o;
        return Objects.equals(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.name);
    }
}
