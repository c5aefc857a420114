/*
 * Outgoing packet pairing an int index with a PairPacket2 payload, identified by the fixed
 * constants that getOpcode and getCategory return. write serializes only actionData followed by
 * one zero byte, while equals and hashCode take both index and actionData into account.
 */
package unnamed;

import j$.util.Objects;

public final class ActionTargetPacket implements Packet {

    public int index;
    public PairPacket2 actionData;

    public ActionTargetPacket() {
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.ACTION_TARGET;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public final void write(Writer target) {
        // The writer's chunked flag is saved here and put back in finally, so the writer leaves
        // this call in the same mode even when a missing field throws.
        final boolean oldFailOnUnknownEnumValue = target.chunked;
        try {
            if (this.actionData == null) {
                // actionData is required; a null aborts before any byte reaches the writer.
                throw new MissingFieldException("");
            }
            PairPacket2.write(target, this.actionData);
            target.writeByte(0);

        } finally {
            target.chunked = oldFailOnUnknownEnumValue;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.index, this.actionData);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null)) {
            return false;
        }
        if (ActionTargetPacket.class != o.getClass()) {
            return false;
        }
        final ActionTargetPacket other = (ActionTargetPacket) o;
        final boolean indexEq = this.index == other.index;
        if (!indexEq) {
            return false;
        }

        final boolean variantEq = Objects.equals(this.actionData, other.actionData);
        if (!variantEq) {
            return false;
        }

        return true;
    }

}
