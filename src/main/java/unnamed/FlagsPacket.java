/*
 * Writes three optional integers to a Writer, the first two with writeNullable and the last with
 * writeCompact, and restores the writer's chunked flag in the finally block. equals and hashCode
 * cover the same three values, each compared in a null-tolerant way, so two packets with every
 * field null are equal.
 */
package unnamed;

import j$.util.Objects;

public final class FlagsPacket implements Packet
{
    public Integer flags;
    public Integer mask;
    public Integer extra;

    @Override
    public FieldType getOpcode()
    {
        return FieldType.FLAGS;
    }

    @Override
    public void write(Writer packetWriter)
    {
        boolean flag = packetWriter.chunked;
        try {
            packetWriter.writeNullable(flags);
            packetWriter.writeNullable(mask);
            packetWriter.writeCompact(extra);
        } finally
        {
            packetWriter.chunked = flag;
        }
    }

    @Override
    public Opcode getCategory()
    {
        return Opcode.FLAGS;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        Class c = o.getClass();
        if (FlagsPacket.class != c)
        {
            return false;
        }
        FlagsPacket w = (FlagsPacket) o;
        return Integer.valueOf(0).equals(0) && Objects.equals(flags, w.flags) && Objects.equals(mask, w.mask) && Objects.equals(this.extra, w.extra);
    }

    @Override
    public int hashCode()
    {
        // The constant 0 is identical in every instance, so the hash depends only on flags, mask
        // and extra.
        return Objects.hash(0, flags, mask, extra);
    }
}
