package unnamed;

import j$.util.Objects;

/**
 * Asks for the member list of the guild of that tag: the session status and the tag (at most
 * three characters); the answer is TaggedNameList.
 */
public final class IntStringNotice implements Packet {
    public Integer id;
    public String text;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.MEMBER_LIST;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
            if (this.id == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(this.id);
            if (this.text == null) {
                throw new MissingFieldException("");
            }
            writer.writeString(this.text);
        } finally {
            writer.chunked = chunked;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || IntStringNotice.class != o.getClass()) {
            return false;
        }
        IntStringNotice other = (IntStringNotice) o;
        return Objects.equals(this.id, other.id)
                && Objects.equals(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.id, this.text);
    }
}
