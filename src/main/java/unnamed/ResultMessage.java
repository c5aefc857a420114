/*
 * Reads and writes a message of two 16-bit values, a StatBlock2 and a FiveSlotRecord, in that
 * order, and compares messages by those fields plus the byte length read.
 */
package unnamed;

import j$.util.Objects;

public final class ResultMessage {
  public Integer firstValue;
  public Integer secondValue;
  public StatBlock2 stats;
  public FiveSlotRecord slots;
  public int byteLength;

  public static ResultMessage read(BinaryReader reader) {
    ResultMessage message = new ResultMessage();
    // The reader's chunked mode is restored in finally, whatever the nested reads change or throw.
    boolean oldChunked = reader.chunked;
    try {
      int startPos = reader.position;
      message.firstValue = reader.readInt16();
      message.secondValue = reader.readInt16();
      message.stats = StatBlock2.read(reader);
      message.slots = FiveSlotRecord.readFrom(reader);
      // byteLength is the count of bytes this read consumed, measured from the position before the
      // first field; write never sets or uses it.
      message.byteLength = reader.position - startPos;
    } finally {
      reader.setChunkedMode(oldChunked);
    }
    return message;
  }

  public static void write(Writer writer, ResultMessage message) {
    boolean oldChunked = writer.chunked;
    try {
      // Each field is checked just before it is written, so a null later field throws
      // MissingFieldException after the earlier fields are already in the writer.
      if (message.firstValue == null) {
        throw new MissingFieldException("");
      }
      writer.writeInt16(message.firstValue);
      if (message.secondValue == null) {
        throw new MissingFieldException("");
      }
      writer.writeInt16(message.secondValue);
      if (message.stats == null) {
        throw new MissingFieldException("");
      }
      StatBlock2.write(writer, message.stats);
      if (message.slots == null) {
        throw new MissingFieldException("");
      }
      FiveSlotRecord.writeTo(writer, message.slots);
    } finally {
      writer.chunked = oldChunked;
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if ((o != null) && (ResultMessage.class == o.getClass())) {
      ResultMessage other = (ResultMessage) o;
      // byteLength takes part in equality, so messages with equal fields that were read from
      // different lengths still differ; hashCode uses the same five fields.
      return Integer.valueOf(byteLength).equals(other.byteLength)
             && Objects.equals(firstValue, other.firstValue)
             && Objects.equals(secondValue, other.secondValue)
             && Objects.equals(stats, other.stats)
             && Objects.equals(slots, other.slots);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(byteLength, firstValue, secondValue, stats, slots);
  }
}
