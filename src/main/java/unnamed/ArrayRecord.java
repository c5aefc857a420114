/*
 * Decodes a list of composite records from a BinaryReader and records how many bytes the decode
 * consumed. read takes the count from readInt8, then reads that many CompositeRecord entries in
 * order from the same reader. The reader's chunked mode is put back in a finally block, so it is
 * restored even when a nested read throws.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ArrayRecord
{
    /**
     * Bytes consumed by read, found from the reader's position before and after.
     */
    public int byteLength;
    public Integer count;
    public ArrayList items;

    public static ArrayRecord read(BinaryReader reader)
    {
        final ArrayRecord value = new ArrayRecord();
        boolean originalMode = reader.chunked;

        try
        {
            int start = reader.position;

            {
                value.count = reader.readInt8();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException.
                value.items = new ArrayList<>(value.count);

                for (int i = 0; i < value.count; i++)
                {
                    value.items.add(CompositeRecord.read(reader));
                }
            }

            // For example, a start position of 10 and an end position of 25 give 15.
            value.byteLength = reader.position - start;
        }
        finally
        {
            reader.setChunkedMode(originalMode);
        }

        return value;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || ArrayRecord.class != o.getClass()) return false;
        ArrayRecord that = (ArrayRecord) o;
        return
        Objects.equals(byteLength, that.byteLength) &&
                Objects.equals(count, that.count) &&
                Objects.equals(items, that.items);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(byteLength, count, items);
    }
}
