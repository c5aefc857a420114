/*
 * Serializes a batch packet to a Writer: three lists whose entries are written one at a time by
 * their element types, each list closed by a 255 byte, then up to two optional 16-bit values.
 * Chunked mode stays on for the whole write, and the caller's setting is restored in the finally
 * block even when a null list throws MissingFieldException. equals and hashCode cover all six
 * fields.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class BatchUpdate implements Packet
{
    public int revision;
    public ArrayList records;
    public ArrayList encodedRecords;
    public ArrayList messages;
    public Integer firstValue;
    public Integer secondValue;

    @Override
    public FieldType getOpcode()
    {
        return FieldType.BATCH_UPDATE;
    }

    @Override
    public void write(Writer packetWriter)
    {
        // The caller's chunked flag is saved here so the finally block can restore it on every
        // exit path.
        boolean flag = packetWriter.chunked;
        try {
            packetWriter.chunked = true;
            // A null list throws, but an empty list is valid and writes only its 255 terminator.
            if (records == null)
            {
                throw new MissingFieldException("");
            }
            for (int i1 = 0; i1 < records.size(); ++i1)
            {
                Record.write(packetWriter, (Record) records.get(i1));
            }
            packetWriter.writeByte(255);
            if (encodedRecords == null)
            {
                throw new MissingFieldException("");
            }
            for (int i1 = 0; i1 < encodedRecords.size(); ++i1)
            {
                EncodedRecord.write(packetWriter, (EncodedRecord) encodedRecords.get(i1));
            }
            packetWriter.writeByte(255);
            if (messages == null)
            {
                throw new MissingFieldException("");
            }
            for (int i1 = 0; i1 < messages.size(); ++i1)
            {
                BoundedStringMessage.write(packetWriter, (BoundedStringMessage) messages.get(i1));
            }
            packetWriter.writeByte(255);
            // The second optional value is only written after the first one.
            boolean ok = false;
            if (firstValue != null) ok = true;
            if (ok) packetWriter.writeInt16(firstValue);
            if (ok && secondValue != null) {
                packetWriter.writeInt16(secondValue);
            }
        } finally
        {
            packetWriter.chunked = flag;
        }
    }

    @Override
    public Opcode getCategory()
    {
        return Opcode.BATCH_UPDATE;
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
        if (BatchUpdate.class != c)
        {
            return false;
        }
        BatchUpdate w = (BatchUpdate) o;
        // revision is boxed so Integer.equals can compare it; the other fields use null-tolerant
        // Objects.equals, so two null lists count as equal.
        return Integer.valueOf(revision).equals(w.revision) && Objects.equals(records, w.records) && Objects.equals(this.encodedRecords, w.encodedRecords) && Objects.equals(messages, w.messages) && Objects.equals(firstValue, w.firstValue) && Objects.equals(secondValue, w.secondValue);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(revision, records, encodedRecords, messages, firstValue, secondValue);
    }
}
