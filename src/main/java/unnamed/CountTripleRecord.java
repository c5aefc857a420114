/*
 * Reads and writes a fixed three-field record: message through readInt32 and writeInt32, then
 * error and picture through the 16-bit calls, always in that order. read also records in size how
 * far the reader's position moved. write never emits size, but equals and hashCode compare it, so
 * a record built in code, with size 0, differs from a read record with the same three values.
 */
package unnamed;

import j$.util.Objects;

public final class CountTripleRecord implements TagMarker {

    public int size;

    public Integer message;
    public Integer error;
    public Integer picture;

    public static CountTripleRecord read(final BinaryReader _data) {
        final CountTripleRecord _packet = new CountTripleRecord();

        final boolean _mode = _data.chunked;
        try {
            // size is the position after the reads minus this start; for example, a start of 20
            // and an end of 28 give size 8.
            final int _start = _data.position;

            {
                _packet.message = _data.readInt32();
                _packet.error = _data.readInt16();
                _packet.picture = _data.readInt16();
            }

            _packet.size = _data.position - _start;

            return _packet;
        } finally {
            // Restores the caller's chunked mode even if a read throws.
            _data.setChunkedMode(_mode);
        }
    }

    public static void write(final Writer _data, final CountTripleRecord _packet) {
        final boolean _mode = _data.chunked;

        try {
            // Each field is checked just before it is written, so a null error or picture throws
            // after the earlier fields are already in the writer.
            if (_packet.message == null) {
                throw new MissingFieldException("");
            }
            _data.writeInt32(_packet.message);

            if (_packet.error == null) {
                throw new MissingFieldException("");
            }
            _data.writeInt16(_packet.error);

            if (_packet.picture == null) {
                throw new MissingFieldException("");
            }
            _data.writeInt16(_packet.picture);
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
        final CountTripleRecord that = (CountTripleRecord) o;
        return Objects.equals(Integer.valueOf(this.size), Integer.valueOf(that.size)) &&
                Objects.equals(this.message, that.message) &&
                Objects.equals(this.error, that.error) &&
                Objects.equals(this.picture, that.picture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.size), this.message, this.error, this.picture);
    }
}
