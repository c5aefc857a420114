/*
 * Packet carrying an info entry: an integer id, an InfoType and data for that type. getOpcode and
 * getCategory return fixed codes that identify it, and equals and hashCode compare the three
 * fields. write serializes them in order, with the data format chosen by the type's code.
 */
package unnamed;

import j$.util.Objects;

public final class InfoPacket implements Packet
{
    public Integer infoId;
    public InfoType infoType;
    public InfoTypeData infoTypeData;

    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_37;
    }

    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_6;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o != null && InfoPacket.class == o.getClass() && Objects.equals(0, 0) && Objects.equals(this.infoId, ((InfoPacket)o).infoId) && Objects.equals(this.infoType, ((InfoPacket)o).infoType) && Objects.equals(this.infoTypeData, ((InfoPacket)o).infoTypeData));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, this.infoId, this.infoType, this.infoTypeData);
    }

    /**
     * Sets writer.chunked to true for the whole write and restores the caller's value in finally.
     * This also happens when a MissingFieldException is thrown part-way, after the id and code may
     * already be written.
     */
    @Override
    public final void write(final Writer writer) {
        final boolean useOptionalField = writer.chunked;
        writer.chunked = true;
        try {
            writer.writeInteger(this.infoId);
            if (this.infoType == null) {
                throw new MissingFieldException("");
            }
            writer.writeCode(this.infoType.code);
            // Code 2 needs exactly a RankSet and code 1 exactly an InfoTypeDescription. The check
            // uses getClass().equals, so subclasses are rejected with MissingFieldException. Any
            // other code writes nothing after the code itself.
            switch (this.infoType.code) {
                default: {
                    break;
                }
                case 2: {
                    if (this.infoTypeData.getClass().equals(RankSet.class)) {
                        RankSet.writeRanks(writer, (RankSet)this.infoTypeData);
                        break;
                    }
                    throw new MissingFieldException("Expected infoTypeData to be type InfoTypeDataRanks for infoType " + this.infoType + ". (Got " + this.infoTypeData.getClass().getName() + ")");
                }
                case 1: {
                    if (!this.infoTypeData.getClass().equals(InfoTypeDescription.class)) {
                        throw new MissingFieldException("Expected infoTypeData to be type InfoTypeDataDescription for infoType " + this.infoType + ". (Got " + this.infoTypeData.getClass().getName() + ")");
                    }
                    final InfoTypeDescription infoTypeDescription = (InfoTypeDescription)this.infoTypeData;
                    final boolean useOptionalField2 = writer.chunked;
                    try {
                        // A null description fails the write; the writer's chunked flag is put
                        // back either way.
                        if (infoTypeDescription.description == null) {
                            throw new MissingFieldException("");
                        }
                        writer.writeString(infoTypeDescription.description);
                    }
                    finally {
                        writer.chunked = useOptionalField2;
                    }
                }
            }
        }
        finally {
            writer.chunked = useOptionalField;
        }
    }
}
