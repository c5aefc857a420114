/*
 * Text packet that writes the key's minor value, the optional index, a fixed 255 byte and then the
 * text, with the writer's chunked flag forced on and restored afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class StringMessageEntry implements Packet {
  public IntPair4 key;
  public Integer index;
  public String text;

  @Override
  public final FieldType getOpcode() {
    return FieldType.STRING_MESSAGE;
  }

  @Override
  public final void write(Writer w) {
    boolean forceLong = w.chunked;

    try {
      // Forced on for this packet's fields; the finally block puts back the caller's setting.
      w.chunked = true;

      w.writeInt(this.key.minor);
      w.writeOptionalInt(this.index);
      w.writeByte(255);
      String text = this.text;
      // A null text throws MissingFieldException after the earlier fields are already written.
      if (text != null) {
        w.writeString(text);
      } else throw new MissingFieldException("");
    } finally {
      w.chunked = forceLong;
    }
  }

  @Override
  public final Opcode getCategory() {
    return Opcode.TEXT;
  }

  @Override
  public final boolean equals(Object o) {
    // The constant comparison is always true, so equality rests on key, index and text.
    Integer zero = 0;
    boolean result;
    if (this == o) {
      result = true;
    } else if (o != null && StringMessageEntry.class == o.getClass()) {
      StringMessageEntry other = (StringMessageEntry) o;
      return zero.equals(zero) && Objects.equals(this.key, other.key) && Objects.equals(this.index, other.index)
          && Objects.equals(this.text, other.text);
    } else {
      result = false;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(0, this.key, this.index, this.text);
  }
}
