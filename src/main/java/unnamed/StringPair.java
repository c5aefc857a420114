/*
 * Codec for two strings, each followed by a 255 byte on write and skipped past with nextChunk on
 * read. read also stores the bytes it consumed in size, which joins equality and hashing but is
 * never written.
 */
package unnamed;

import j$.util.Objects;

public final class StringPair implements Codec2 {

  public int size;

  public String start;

  public String end;

  public static StringPair read(BinaryReader reader) {
    StringPair instance = new StringPair();
    // read never turns chunked mode on itself, so it uses whatever mode the reader is in; the
    // finally puts that mode back.
    boolean chunked = reader.chunked;
    try {
      int startPosition = reader.position;
      {
        instance.start = reader.readRemainingString();
        reader.nextChunk();
      }
      {
        instance.end = reader.readRemainingString();
        reader.nextChunk();
      }
      // Bytes consumed, e.g. position 5 before and 19 after gives 14.
      instance.size = reader.position - startPosition;
    } finally {
      reader.setChunkedMode(chunked);
    }
    return instance;
  }

  public static void write(Writer writer, StringPair instance) {
    boolean chunked = writer.chunked;
    // write also keeps the writer's current chunked mode rather than setting one.
    try {
      {
        String startValue;
        startValue = instance.start;
        if (startValue == null) {
          // A null start fails before anything is written, but a null end fails after start's
          // bytes are already out.
          throw new MissingFieldException("");
        }
        writer.writeString(startValue);
        writer.writeByte(255);
      }
      {
        String endValue;
        endValue = instance.end;
        if (endValue == null) {
          throw new MissingFieldException("");
        }
        writer.writeString(endValue);
        writer.writeByte(255);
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
        && equals0((StringPair) o));
    return result;
  }

  private boolean equals0(StringPair other) {
    boolean equals = Integer.valueOf(size)
        .equals(other.size);
    equals = equals && (Objects.equals(start, other.start));
    equals = equals && (Objects.equals(end, other.end));
    return equals;
  }

  @Override
  public int hashCode() {
    return Objects.hash(size, start, end);
  }
}
