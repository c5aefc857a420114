/*
 * Reads and writes one status record in a fixed order: 16-bit id, 8-bit active flag, 8-bit level,
 * 8-bit score, then the name. parse reads these fields in that order and stores the bytes consumed
 * in length. write emits them in the same order and throws MissingFieldException at the first null
 * field. Both restore the chunked mode afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class StatusMessage {
    public int length;
    public Integer id, score, level;
    public Boolean active;
    public String name;

    public static StatusMessage parse(BinaryReader buffer) {
        StatusMessage msg = new StatusMessage();
        final boolean defaultMode = buffer.chunked;

        try {
            int length = buffer.position;

            msg.id = buffer.readInt16();

            // Any nonzero byte reads as true.
            msg.active = buffer.readInt8() != 0;

            msg.level = buffer.readInt8();

            msg.score = buffer.readInt8();

            // The name takes the rest of the data, so it must come last.
            msg.name = buffer.readRemainingString();

            // The five fixed fields take 5 bytes, so length is 5 plus the bytes the name used.
            msg.length = buffer.position - length;
        } finally {
            buffer.setChunkedMode(defaultMode);
        }

        return msg;
    }

    // The name some callers use for write.
    public static void writeTo(Writer writer, StatusMessage msg) {
        write(writer, msg);
    }

    public static void write(Writer writer, StatusMessage msg) {
        boolean oldMode = writer.chunked;

        try {
            {
                Integer id = msg.id;
                // Each field is checked just before it is written, so a null later field leaves
                // the earlier fields already in the writer.
                if (id == null) {
                    throw new MissingFieldException("");
                }

                writer.writeInt16(id);


                Boolean active = msg.active;
                if (active == null) {
                    throw new MissingFieldException("");
                }

                // true is written as 1 and false as 0, which parse reads back by its nonzero test.
                writer.writeInt8(active ? 1 : 0);


                Integer level = msg.level;
                if (level == null) {
                    throw new MissingFieldException("");
                }

                writer.writeInt8(level);


                Integer score = msg.score;
                if (score == null) {
                    throw new MissingFieldException("");
                }

                writer.writeInt8(score);


                String name = msg.name;
                if (name == null) {
                    throw new MissingFieldException("");
                }

                writer.writeString(name);

            }
        } finally {
            writer.chunked = oldMode;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || StatusMessage.class != o.getClass()) {
            return false;
        }

        StatusMessage msg = (StatusMessage) o;

        // length takes part in equality, as in ItemList, so built and parsed records compare equal
        // only if their lengths match.
        return Objects.equals(this.length, msg.length) && Objects.equals(this.id, msg.id) && Objects.equals(this.active, msg.active) && Objects.equals(this.level, msg.level) && Objects.equals(this.score, msg.score) && Objects.equals(this.name, msg.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(length, id, active, level, score, name);
    }
}
