/*
 * Reads and writes two strings, title then subtitle, in chunked mode. The writer puts a 0xff byte
 * between them, and the reader calls nextChunk at that point. sizeBytes holds the number of bytes
 * read and takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class NameEntry {

  public String title;
  public String subtitle;

  public int sizeBytes;

  public static NameEntry read(BinaryReader reader) {
    NameEntry item = new NameEntry();
    boolean oldChunked = reader.chunked;
    try {
      int start = reader.position;
      // title is read in chunked mode, then nextChunk runs before subtitle is read, matching the
      // 0xff byte that write places between the two.
      reader.setChunkedMode(true);
      item.title = reader.readRemainingString();
      reader.nextChunk();
      item.subtitle = reader.readRemainingString();
      reader.setChunkedMode(false);
      // Chunked mode is switched off before sizeBytes is taken; the finally block still restores
      // the caller's setting if a read throws.
      item.sizeBytes = reader.position - start;
    } finally { 
      reader.setChunkedMode(oldChunked);
    }
    return item;
  }

  public static void write(Writer writer, NameEntry item) {
    boolean oldStrictMode = writer.chunked;
    try {
      writer.chunked = true;
      // A null title throws before anything is written, but a null subtitle throws after title and
      // the separator are already out.
      if(item.title == null) throw new MissingFieldException("");
      writer.writeString(item.title);

      // The separator goes only between the two strings; nothing follows subtitle.
      writer.writeByte(0xff);

      if(item.subtitle == null) throw new MissingFieldException("");
      writer.writeString(item.subtitle);
    } finally {
      writer.chunked = oldStrictMode;
    }
  }

  @Override
  public final boolean equals(Object o) {
    if(this == o) return true;
    if((o == null) || NameEntry.class != o.getClass()) return false;
    NameEntry o2 = (NameEntry) o;
    return 
      (sizeBytes == o2.sizeBytes || sizeBytes == o2.sizeBytes) && 
      Objects.equals(title, o2.title) && 
      Objects.equals(subtitle, o2.subtitle);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(new Object[] {sizeBytes, title, subtitle});
  }
}
