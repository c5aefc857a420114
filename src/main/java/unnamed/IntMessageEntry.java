/*
 * Numeric packet holding an int and an optional Integer; only the Integer is written, but both
 * count in equality and hashing.
 */
package unnamed;

import j$.util.Objects;

public final class IntMessageEntry implements Packet {
  public int value;
  public Integer extra;

  @Override
  public final FieldType getOpcode() {
    return FieldType.INT_MESSAGE;
  }

  @Override
  public final void write(Writer w) {
    // Saves the writer's chunked flag and restores it in finally, so a throw leaves the writer
    // unchanged.
    boolean forceLong = w.chunked;

    try {
      Integer extra = this.extra;
      if (extra != null) {
        w.writeInt(extra);
      } else throw new MissingFieldException("");
    } finally {
      w.chunked = forceLong;
    }
  }

  @Override
  public final Opcode getCategory() {
    return Opcode.NUMERIC;
  }

  @Override
  public final boolean equals(Object o) {
    return this == o || o != null && IntMessageEntry.class == o.getClass()
			&& Integer.valueOf(this.value).equals(((IntMessageEntry) o).value) && Objects.equals(this.extra, ((IntMessageEntry) o).extra);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(Integer.valueOf(this.value), this.extra);
  }
}
