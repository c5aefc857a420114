/*
 * Packet wrapping one StatusMessage, sent as CODE_22 in category CODE_8; the version joins
 * equality and hashing but is not written.
 */
package unnamed;

import j$.util.Objects;

public final class PayloadRecord implements Packet {

  public int version;

  public StatusMessage payload;

  @Override
  public FieldType getOpcode() {
    return FieldType.CODE_22;
  }

  @Override
  public void write(Writer writer) {
    // Restoring the mode in finally keeps any change made by StatusMessage.write from reaching the
    // caller.
    boolean chunked = writer.chunked;
    try {
      {
        StatusMessage value;
        value = payload;
        // A null payload throws MissingFieldException before any byte is written.
        if (value == null) {
          throw new MissingFieldException("");
        }
        StatusMessage.write(writer, value);
      }
    } finally {
      writer.chunked = chunked;
    }
  }

  @Override
  public Opcode getCategory() {
    return Opcode.CODE_8;
  }

  @Override
  public boolean equals(Object o) {
    boolean result = this == o;
    result = result || (o != null
        && getClass() == o.getClass()
        && equals0((PayloadRecord) o));
    return result;
  }

  private boolean equals0(PayloadRecord other) {
    boolean equals = Integer.valueOf(version)
        .equals(other.version);
    equals = equals && (Objects.equals(payload, other.payload));
    return equals;
  }

  @Override
  public int hashCode() {
    return Objects.hash(version, payload);
  }

}
