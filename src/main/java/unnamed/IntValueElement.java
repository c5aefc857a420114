/*
 * A packet with opcode CODE_19 and category CODE_4. Its write always emits the constant 1 through
 * writeInt, whatever the value field holds. value only affects equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class IntValueElement implements Packet
{
    public int value;

    @Override
    public FieldType getOpcode()
    {
        return FieldType.CODE_19;
    }

    @Override
    public void write(Writer writer)
    {
        boolean originalMode = writer.chunked;

        try
        {
            writer.writeInt(1);
        }
        finally
        {
            // The writer's chunked flag is restored even if writeInt throws.
            writer.chunked = originalMode;
        }
    }

    @Override
    public Opcode getCategory()
    {
        return Opcode.CODE_4;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || IntValueElement.class != o.getClass()) return false;
        IntValueElement that = (IntValueElement) o;
        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode()
    {
        // The class hash is constant, so two instances with equal value always hash the same.
        return Objects.hash(value, IntValueElement.class.hashCode());
    }
}
