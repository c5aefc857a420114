/*
 * Record of two integers, a nested PairPacket2 header and a Tier, with static read and write that
 * share one field order, and value equality. read stores the number of bytes it consumed in
 * length, which is never written. write requires every field to be non-null.
 */
package unnamed;

import j$.util.Objects;

public final class CompositeRecord {

  public int length;

  public Integer start;

  public Integer end;

  public PairPacket2 header;

  public Tier flags;

  public static CompositeRecord read(BinaryReader reader) {
    CompositeRecord instance = new CompositeRecord();
    // The caller's chunked mode is restored in finally, even if a read throws.
    boolean chunked = reader.chunked;
    try {
      int startPosition = reader.position;
      // Field order is start as int, end as varint, header, then flags; write must keep this
      // order.
      instance.start = reader.readInt();
      instance.end = reader.readVarInt();
      instance.header = PairPacket2.read(reader);
      instance.flags = Tier.fromIndex(reader.readInt());
      // Bytes consumed, e.g. position 10 before and 27 after gives 17.
      instance.length = reader.position - startPosition;
    } finally {
      reader.setChunkedMode(chunked);
    }
    return instance;
  }

  public static void write(Writer writer, CompositeRecord instance) {
    boolean chunked = writer.chunked;
    try {
      {
        Integer startValue;
        startValue = instance.start;
        if (startValue == null) {
          // A null field stops the write with MissingFieldException, leaving the bytes of earlier
          // fields already in the writer.
          throw new MissingFieldException("");
        }
        writer.writeInt(startValue);
      }
      {
        Integer endValue;
        endValue = instance.end;
        if (endValue == null) {
          throw new MissingFieldException("");
        }
        writer.writeVarInt(endValue);
      }
      {
        PairPacket2 headerValue;
        headerValue = instance.header;
        if (headerValue == null) {
          throw new MissingFieldException("");
        }
        PairPacket2.write(writer, headerValue);
      }
      {
        Tier flagsValue;
        flagsValue = instance.flags;
        if (flagsValue == null) {
          throw new MissingFieldException("");
        }
        // Flags travel as their index and come back through Tier.fromIndex.
        writer.writeInt(flagsValue.index);
      }
    } finally {
      writer.chunked = chunked;
    }
  }

  @Override
  public boolean equals(Object o) {
    boolean result = this == o;
    result = result || (o != null
        && getClass() == o.getClass()
        && equals0((CompositeRecord) o));
    return result;
  }

  private boolean equals0(CompositeRecord other) {
    // Equality includes length, so a built record matches a read one only if its length matches as
    // well.
    boolean equals = Integer.valueOf(length)
        .equals(other.length);
    equals = equals && (Objects.equals(start, other.start));
    equals = equals && (Objects.equals(end, other.end));
    equals = equals && (Objects.equals(header, other.header));
    equals = equals && (Objects.equals(flags, other.flags));
    return equals;
  }

  @Override
  public int hashCode() {
    return Objects.hash(length, start, end, header, flags);
  }
}
