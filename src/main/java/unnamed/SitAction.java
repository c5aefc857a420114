/*
 * Outbound packet of opcode SIT_ACTION and category CODE_2. write emits the action's code as an
 * 8-bit value, and only when that code is 1 does it follow with the PairPacket2 held in
 * sitActionData. Any other code writes the code alone.
 */
package unnamed;

import j$.util.Objects;

public final class SitAction implements Packet {
    public SitActionType sitAction;
    public MatchHolder sitActionData;

    @Override
    public FieldType getOpcode() {
        return FieldType.SIT_ACTION;
    }

    @Override
    public void write(Writer f) {
        boolean chunked = f.chunked;
        try {
            if (this.sitAction == null)
                throw new MissingFieldException("");

            f.writeInt8(this.sitAction.code);

            if (this.sitAction.code == 1) {
                // The class must be exactly MatchHolder, so a subclass is refused, and a null
                // sitActionData throws NullPointerException at getClass.
                if (!this.sitActionData.getClass().equals(MatchHolder.class))
                    throw new MissingFieldException("Expected sitActionData to be type SitActionDataSit for sitAction " + this.sitAction + ". (Got " + this.sitActionData.getClass().getName() + ")");
                MatchHolder data = this.sitActionData;
                boolean dataChunked = f.chunked;
                try {
                    PairPacket2 value = data.value;
                    // The nested pair must be present once code 1 is chosen; otherwise
                    // MissingFieldException is thrown after the code byte has already been
                    // written.
                    if (value == null)
                        throw new MissingFieldException("");
                    PairPacket2.write(f, value);
                } finally {
                    // Inner restore of the chunked flag around the nested write, before the outer
                    // restore runs.
                    f.chunked = dataChunked;
                }
            }
        } finally {
            f.chunked = chunked;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (this.getClass() != o.getClass()))
            return false;

        SitAction that = (SitAction) o;

        if (!Integer.valueOf(0).equals(0))
            return false;

        if (!Objects.equals(this.sitAction, that.sitAction))
            return false;

        if (!Objects.equals(this.sitActionData, that.sitActionData))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            0,
            this.sitAction,
            this.sitActionData
        );
    }
}
