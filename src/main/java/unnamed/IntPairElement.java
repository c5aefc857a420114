/*
 * An outgoing packet with opcode CODE_35 and category CODE_12 that writes two required integers:
 * first through writeInteger, then second through writeNumber. The writer's chunked flag is
 * restored afterwards, even when a field is missing. index is never written but does take part in
 * equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairElement implements Packet
{
    public Integer first;
    public int index;
    public Integer second;

    @Override
    public FieldType getOpcode()
    {
        return FieldType.CODE_35;
    }

    @Override
    public void write(Writer writer)
    {
        boolean originalMode = writer.chunked;

        try
        {
            {
                Integer value = first;

                if (value == null)
                    throw new MissingFieldException("");
                writer.writeInteger(value);
            }

            {
                Integer value = second;

                // first has already been written when second is checked, so a missing second
                // throws after output has begun.
                if (value == null)
                    throw new MissingFieldException("");
                writer.writeNumber(value);
            }
        }
        finally
        {
            // The finally block runs even after MissingFieldException.
            writer.chunked = originalMode;
        }
    }

    @Override
    public Opcode getCategory()
    {
        return Opcode.CODE_12;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || IntPairElement.class != o.getClass()) return false;
        IntPairElement that = (IntPairElement) o;
        return
        Objects.equals(index, that.index) &&
                Objects.equals(first, that.first) &&
                Objects.equals(second, that.second);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(index, first, second);
    }
}
