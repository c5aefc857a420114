/*
 * Packet whose write emits only the fixed string "S" and restores out.chunked afterwards; value
 * takes part only in equality and hashing.
 */
package unnamed;

import j$.util.Objects;

public final class IntFieldEntry implements Packet {
  public      int value;

  @Override
  public final FieldType getOpcode() {
    return FieldType.CODE_7;
  }

  @Override
  public final void write(Writer out) {
    final boolean saved2 = out.chunked;
    try {
      out.writeString("S");
    } finally {
      out.chunked = saved2;
    }
  }

  @Override
  public final Opcode getCategory() {
    return Opcode.CODE_14;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (IntFieldEntry.class != o.getClass()) return false;
    IntFieldEntry other = (IntFieldEntry) o;
    return Integer.valueOf(value).equals(other.value);
  }

  @Override
  public final int hashCode() {
    // Mixes the class hash with value, so equal entries, which must share value, hash alike.
    return Objects.hash(value, IntFieldEntry.class.hashCode());
  }
}
