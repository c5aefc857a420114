/*
 * Packet for a sit action. write emits sitAction's code as one byte and, only when that code is 1,
 * follows it with the target PairPacket2 taken from sitActionData. For any other code the packet
 * is that single byte and write ignores sitActionData, though equals and hashCode still compare
 * it.
 */
package unnamed;

import j$.util.Objects;

public final class SitActionPacket implements Packet {

    public SitActionDataSit sitActionData;
    public SitActionType sitAction;

    public SitActionPacket() {
    }

    @Override
    public final FieldType getOpcode() {
        return FieldType.SIT_ACTION;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public final void write(Writer target) {
        final boolean oldFailOnUnknownEnumValue = target.chunked;
        try {
            // A null sitAction throws before any byte is written.
            if (this.sitAction == null) {
                throw new MissingFieldException("");
            }
            target.writeByte(this.sitAction.code);
            if (this.sitAction.code == 1) {
                // sitActionData must be set for code 1; a null here makes getClass() throw
                // NullPointerException rather than MissingFieldException.
                if (this.sitActionData.getClass().equals(SitActionDataSit.class)) {
                    SitActionDataSit sitData = this.sitActionData;
                    // The nested save and restore leave the flag unchanged after the payload,
                    // whether PairPacket2.write returns or throws.
                    final boolean oldDataStrictMode = target.chunked;
                    try {
                        PairPacket2 sitTarget = sitData.target;
                        if (sitTarget == null) {
                            throw new MissingFieldException("");
                        }
                        PairPacket2.write(target, sitTarget);
                    } finally {
                        target.chunked = oldDataStrictMode;
                    }
                } else {
                    throw new MissingFieldException("Expected sitActionData to be type SitActionDataSit for sitAction "
                            + this.sitAction + ". (Got " + this.sitActionData.getClass().getName() + ")");
                }
            }
        } finally {
            target.chunked = oldFailOnUnknownEnumValue;
        }
    }

    @Override
    public final int hashCode() {
        // The constant 0 is the same for all instances, so only sitAction and sitActionData
        // determine the hash.
        return Objects.hash(0, this.sitAction, this.sitActionData);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null)) {
            return false;
        }
        if (SitActionPacket.class !=o.getClass()) {
            return false;
        }
        final SitActionPacket other = (SitActionPacket) o;
        final boolean sitActionEq = Objects.equals(this.sitAction, other.sitAction);
        if (!sitActionEq) {
            return false;
        }

        final boolean variantEq = Objects.equals(this.sitActionData, other.sitActionData);
        if (!variantEq) {
            return false;
        }

        return true;
    }

}
