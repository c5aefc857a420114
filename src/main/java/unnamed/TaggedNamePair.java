/*
 * Reads and writes a record of an 8-bit leftAnchor followed by two strings. The writer puts a 0xFF
 * byte after leftAnchor and after anchorLeft, and the reader calls nextChunk at those same two
 * points, so both sides must keep this order. size records how far read moved the position; it is
 * not written but counts in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class TaggedNamePair {

    public int size;

    public Integer leftAnchor;
    public java.lang.String anchorLeft;
    public java.lang.String anchorRight;

    public static TaggedNamePair read(final BinaryReader _data) {
        final TaggedNamePair _packet = new TaggedNamePair();

        final boolean _mode = _data.chunked;
        try {
            final int _start = _data.position;

            // Chunked mode is on only for the three fields and is switched off before size is
            // taken. The finally block restores the caller's original mode.
            _data.setChunkedMode(true);
            {
                _packet.leftAnchor = _data.readInt8();
                _data.nextChunk();
                {
                    _packet.anchorLeft = _data.readRemainingString();
                }
                _data.nextChunk();
                {
                    _packet.anchorRight = _data.readRemainingString();
                }
            }
            _data.setChunkedMode(false);

            _packet.size = _data.position - _start;

            return _packet;
        } finally {
            _data.setChunkedMode(_mode);
        }
    }

    public static void write(final Writer _data, final TaggedNamePair _packet) {
        final boolean _mode = _data.chunked;
        _data.chunked = true;

        try {
            if (_packet.leftAnchor == null) {
                throw new MissingFieldException("");
            }
            _data.writeInt8(_packet.leftAnchor);

            // The writer matches the reader's first nextChunk with this byte. No separator follows
            // anchorRight, so the record ends with the string.
            _data.writeByte(0xFF);

            if (_packet.anchorLeft == null) {
                throw new MissingFieldException("");
            }
            _data.writeString(_packet.anchorLeft);

            _data.writeByte(0xFF);

            if (_packet.anchorRight == null) {
                throw new MissingFieldException("");
            }
            _data.writeString(_packet.anchorRight);
        } finally {
            _data.chunked = _mode;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TaggedNamePair that = (TaggedNamePair) o;
        return Objects.equals(Integer.valueOf(this.size), Integer.valueOf(that.size)) &&
                Objects.equals(this.leftAnchor, that.leftAnchor) &&
                Objects.equals(this.anchorLeft, that.anchorLeft) &&
                Objects.equals(this.anchorRight, that.anchorRight);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.size), this.leftAnchor, this.anchorLeft, this.anchorRight);
    }
}
