/*
 * Reads and writes a delimited record: exactly nine strings, a settings block, a run of Span
 * entries, a run of Span2 records and a footer. A 255 byte is written before the strings, after
 * each string and after each run. read() consumes those delimiters through nextChunk(), sizes the
 * two runs from the bytes remaining and records how many bytes it used in encodedLength. Both
 * directions restore the stream's chunked mode when they finish or throw.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class NewsPacket implements Message {
    /**
     * Set only by read(), as the position after the footer minus the position before the first
     * delimiter; write() ignores it, yet equals and hashCode include it.
     */
    public int encodedLength;

    /**
     * News messages.
     */
    public ArrayList news;
    public IntPairMessage2 settings;
    public ArrayList entries;
    public ArrayList records;
    public ObjectBody footer;

    public static NewsPacket read(final BinaryReader src) {
        final NewsPacket dest = new NewsPacket();
        boolean previous = src.chunked;
        try {
            final int start = src.position;
            src.nextChunk();
            // The count is fixed rather than read from the stream, matching the exact-nine check
            // in write().
            final int newsSize = 9;
            dest.news = new ArrayList(newsSize);
            for (int i = 0; i < newsSize; i++) {
                final String t = src.readRemainingString();
                dest.news.add(t);
                src.nextChunk();
            }
            dest.settings = IntPairMessage2.read(src);
            // The entry count is src.remaining() divided by 6, so each Span is taken to occupy six
            // bytes; 18 remaining bytes give 3 entries.
            final int entriesSize = src.remaining() / 6;
            dest.entries = new ArrayList(entriesSize);
            for (int i = 0; i < entriesSize; i++) {
                final Span t = Span.read(src);
                dest.entries.add(t);
            }
            src.nextChunk();
            // Records follow the same rule at four bytes each, after nextChunk() has passed the
            // delimiter that ends the entries.
            final int recordsSize = src.remaining() / 4;
            dest.records = new ArrayList(recordsSize);
            for (int i = 0; i < recordsSize; i++) {
                final Span2 t = Span2.read(src);
                dest.records.add(t);
            }
            src.nextChunk();
            dest.footer = ObjectBody.read(src);
            final int end = src.position;
            dest.encodedLength = end - start;
            return dest;
        } finally {
            src.setChunkedMode(previous);
        }
    }

    public static void write(final Writer dest, final NewsPacket src) {
        boolean previous = dest.chunked;
        try {
            dest.writeByte(255);
            if (src.news == null) {
                throw new MissingFieldException("");
            }
            // Any other size is rejected before a string is written, though the opening 255 byte
            // has already gone out.
            if (src.news.size() != 9) throw new MissingFieldException("Expected news.size() to be exactly 9, got " + src.news.size() + ".");
            for (int i = 0; i < 9; i++) {
                dest.writeString((String) src.news.get(i));
                dest.writeByte(255);
            }
            if (src.settings == null) {
                throw new MissingFieldException("");
            }
            IntPairMessage2.write(dest, src.settings);
            if (src.entries == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < src.entries.size(); i++) {
                Span.write(dest, (Span) src.entries.get(i));
            }
            dest.writeByte(255);
            if (src.records == null) {
                throw new MissingFieldException("");
            }
            for (int i = 0; i < src.records.size(); i++) {
                Span2.write(dest, (Span2) src.records.get(i));
            }
            dest.writeByte(255);
            if (src.footer == null) {
                throw new MissingFieldException("");
            }
            ObjectBody.write(dest, src.footer);
        } finally {
            dest.chunked = previous;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || NewsPacket.class != o.getClass()) return false;
        final NewsPacket other = (NewsPacket) o;
        return Integer.valueOf(encodedLength).equals(other.encodedLength) && Objects.equals(news, other.news) && Objects.equals(settings, other.settings) && Objects.equals(entries, other.entries) && Objects.equals(records, other.records) && Objects.equals(footer, other.footer);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(encodedLength, news, settings, entries, records, footer);
    }
}
