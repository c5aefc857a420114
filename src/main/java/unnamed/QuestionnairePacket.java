/*
 * Packet of category CODE_14 and opcode CODE_47 carrying a stage, mode, level and exactly three
 * question strings. write runs in chunked mode and emits stage with writeInt32, mode with
 * writeInt8 and level with writeInt16. It then writes a 255 byte and the three strings, with a 255
 * byte between each pair.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class QuestionnairePacket implements Packet {
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    public Integer stage;
    public Integer mode;
    public Integer level;
    public ArrayList questions;
    public int byteLength;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_47;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (QuestionnairePacket.class != o.getClass())
            return false;
        QuestionnairePacket target = (QuestionnairePacket) o;
        if (!Integer.valueOf(this.byteLength).equals(target.byteLength))
            return false;
        if (!Objects.equals(this.stage, target.stage))
            return false;
        if (!Objects.equals(this.mode, target.mode))
            return false;
        if (!Objects.equals(this.level, target.level))
            return false;
        if (!Objects.equals(this.questions, target.questions))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.byteLength, this.stage, this.mode, this.level, this.questions);
    }

    @Override
    public final void write(Writer writer) {
        boolean origBool = writer.chunked;
        try {
            // Set for this write only; finally restores the caller's flag.
            writer.chunked = true;
            Integer code0 = this.stage;
            // Every scalar field is required, and each is checked just before it is written, so a
            // failure leaves the earlier fields already written.
            if (code0 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt32(code0);
            Integer code = this.mode;
            if (code == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt8(code);
            Integer code2 = this.level;
            if (code2 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(code2);
            // begin lengthless array serialization
            writer.writeByte(255);
            ArrayList list = this.questions;
            if (list == null) {
                throw new MissingFieldException("");
            }
            // A list of any other size, including an empty one, is rejected; two questions throw
            // here.
            if (list.size() != 3) {
                throw new MissingFieldException("Expected questions.size() to be exactly 3, got " +
                        this.questions.size() + ".");
            }
            for (int j = 0; j < 3; j++) {
                // write separator if needed
                if (j > 0) {
                    writer.writeByte(255);
                }
                // Each entry must be a String or the cast throws ClassCastException.
                writer.writeString((String) this.questions.get(j));
            }

        } finally {
            writer.chunked = origBool;
        }
    }

}
