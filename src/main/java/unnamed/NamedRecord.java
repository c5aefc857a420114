/*
 * Record of two strings, a width, an ElementKind, a height and a tag, with static read and write
 * that share one field order. Equality covers every field plus the byte length that read consumed.
 * The two leading strings are each followed by a 255 byte on write and skipped with nextChunk on
 * read. The final tag has no terminator.
 */
package unnamed;

import j$.util.Objects;

public final class NamedRecord {

  public int length;

  public String start;

  public String end;

  public Integer width;

  public ElementKind type;

  public Integer height;

  public String tag;

  public static NamedRecord read(BinaryReader reader) {
    NamedRecord instance = new NamedRecord();
    boolean chunked = reader.chunked;
    try {
      int startPosition = reader.position;
      {
        // Chunked mode is turned on for the leading strings and off after the tag, and the finally
        // restores the caller's mode.
        reader.setChunkedMode(true);
        instance.start = reader.readRemainingString();
        // Moves past the separator that write emits after each leading string.
        reader.nextChunk();
      }
      {
        instance.end = reader.readRemainingString();
        reader.nextChunk();
      }
      instance.width = reader.readInt();
      // The type arrives as its code and is mapped back through ElementKind.fromCode.
      instance.type = ElementKind.fromCode(reader.readInt());
      instance.height = reader.readInt();
      // The tag is last, so no nextChunk follows; this matches write, which adds no separator
      // after it.
      instance.tag = reader.readRemainingString();
      reader.setChunkedMode(false);
      // Bytes consumed, e.g. position 0 before and 42 after gives 42; this value is never written.
      instance.length = reader.position - startPosition;
    } finally {
      reader.setChunkedMode(chunked);
    }
    return instance;
  }

  public static void write(Writer writer, NamedRecord instance) {
    boolean chunked = writer.chunked;
    try {
      {
        String startValue;
        // Set inside the first block, chunked stays on for every later field until the finally
        // restores it.
        writer.chunked = true;
        startValue = instance.start;
        if (startValue == null) {
          // A null field throws MissingFieldException after earlier fields have already been
          // written.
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
      {
        Integer widthValue;
        widthValue = instance.width;
        if (widthValue == null) {
          throw new MissingFieldException("");
        }
        writer.writeInt(widthValue);
      }
      {
        ElementKind typeValue;
        typeValue = instance.type;
        if (typeValue == null) {
          throw new MissingFieldException("");
        }
        writer.writeInt(typeValue.code);
      }
      {
        Integer heightValue;
        heightValue = instance.height;
        if (heightValue == null) {
          throw new MissingFieldException("");
        }
        writer.writeInt(heightValue);
      }
      {
        String tagValue;
        tagValue = instance.tag;
        if (tagValue == null) {
          throw new MissingFieldException("");
        }
        // No 255 byte follows the tag, unlike the two leading strings.
        writer.writeString(tagValue);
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
        && equals0((NamedRecord) o));
    return result;
  }

  private boolean equals0(NamedRecord other) {
    // Length takes part in equality, so two records with equal fields but different read lengths
    // differ.
    boolean equals = Integer.valueOf(length)
        .equals(other.length);
    equals = equals && (Objects.equals(start, other.start));
    equals = equals && (Objects.equals(end, other.end));
    equals = equals && (Objects.equals(width, other.width));
    equals = equals && (Objects.equals(type, other.type));
    equals = equals && (Objects.equals(height, other.height));
    equals = equals && (Objects.equals(tag, other.tag));
    return equals;
  }

  @Override
  public int hashCode() {
    return Objects.hash(length, start, end, width, type, height, tag);
  }
}
