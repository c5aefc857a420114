package unnamed;

import j$.util.Objects;

/**
 * A chat line for everyone, sent as the text alone; the server's copy to the others carries the
 * sender's name beside it.
 */
public final class BanNotice implements Packet {
    public String text;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_17;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final void write(Writer writer) {
        boolean chunked = writer.chunked;
        try {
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
        if (o == null || BanNotice.class != o.getClass()) {
            return false;
        }
        BanNotice other = (BanNotice) o;
        return Objects.equals(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.text);
    }
}
