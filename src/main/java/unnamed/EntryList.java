/*
 * Packet carrying a ProfileData header, an ElementKind and a list of strings, sent as ENTRY_LIST
 * in the LIST category. The version joins equality and hashing but is never written.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class EntryList implements Packet {

  public int version;

  public ProfileData header;

  public ElementKind type;

  public ArrayList<String> entries;

  @Override
  public FieldType getOpcode() {
    return FieldType.ENTRY_LIST;
  }

  @Override
  public void write(Writer writer) {
    boolean chunked = writer.chunked;
    try {
      // Chunked mode stays on for the whole packet, and the caller's mode is restored afterwards.
      writer.chunked = true;
      {
        ProfileData headerValue;
        headerValue = header;
        // Any null field throws MissingFieldException, leaving the bytes of earlier fields already
        // written.
        if (headerValue == null) {
          throw new MissingFieldException("");
        }
        ProfileData.write(writer, headerValue);
      }
      {
        ElementKind typeValue;
        typeValue = type;
        if (typeValue == null) {
          throw new MissingFieldException("");
        }
        // The type is written as its code, followed by a 255 separator byte.
        writer.writeInt(typeValue.code);
        writer.writeByte(255);
      }
      {
        ArrayList<String> entryValues;
        entryValues = entries;
        if (entryValues == null) {
          throw new MissingFieldException("");
        }
        // Each string is followed by its own 255 byte, so an empty list adds nothing after the
        // type's separator.
        for (int i = 0; i < entryValues.size(); i++) {
          writer.writeString(entryValues.get(i));
          writer.writeByte(255);
        }
      }
    } finally {
      writer.chunked = chunked;
    }
  }

  @Override
  public Opcode getCategory() {
    return Opcode.LIST;
  }

  @Override
  public boolean equals(Object o) {
    boolean result = this == o;
    result = result || (o != null
        && getClass() == o.getClass()
        && equals0((EntryList) o));
    return result;
  }

  private boolean equals0(EntryList model) {
    boolean equals = Integer.valueOf(version)
        .equals(model.version);
    equals = equals && (Objects.equals(header, model.header));
    equals = equals && (Objects.equals(type, model.type));
    equals = equals && (Objects.equals(entries, model.entries));
    return equals;
  }

  @Override
  public int hashCode() {
    return Objects.hash(version, header, type, entries);
  }

}
