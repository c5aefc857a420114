/*
 * Packet wrapping one RecordHeader, sent as CODE_21 in category CODE_6; the id joins equality and
 * hashing but is not written.
 */
package unnamed;

import j$.util.Objects;

public final class TypedValue implements Packet {

  public int id;

  public RecordHeader payload;

  @Override
  public FieldType getOpcode() {
    return FieldType.CODE_21;
  }

  @Override
  public void write(Writer writer) {
    // Restoring the mode in finally keeps any change made by RecordHeader.write from reaching the
    // caller.
    boolean chunked = writer.chunked;
    try {
      {
        RecordHeader value;
        value = payload;
        // A null payload throws MissingFieldException before any byte is written.
        if (value == null) {
          throw new MissingFieldException("");
        }
        RecordHeader.write(writer, value);
      }
    } finally {
      writer.chunked = chunked;
    }
  }

  @Override
  public Opcode getCategory() {
    return Opcode.CODE_6;
  }

  @Override
  public boolean equals(Object o) {
    boolean result = this == o;
    result = result || (o != null
        && getClass() == o.getClass()
        && equals0((TypedValue) o));
    return result;
  }

  private boolean equals0(TypedValue model) {
    boolean equals = Integer.valueOf(id)
        .equals(model.id);
    equals = equals && (Objects.equals(payload, model.payload));
    return equals;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, payload);
  }

}
