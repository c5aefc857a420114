/*
 * Fixed three-field record read and written in the order left, depth, right, with 16-bit calls for
 * left and right and an 8-bit call for depth. read stores in size the distance the reader's
 * position moved. write never emits size, but equals and hashCode compare it, so a record built in
 * code, with size 0, does not equal a read one with the same values.
 */
package unnamed;

import j$.util.Objects;

public final class RangeTripleRecord {

    public int size;

    public Integer left;
    public Integer depth;
    public Integer right;

    public static RangeTripleRecord read(final BinaryReader _data) {
        final RangeTripleRecord _packet = new RangeTripleRecord();

        final boolean _mode = _data.chunked;
        try {
            // For example, reading from position 4 to position 9 gives size 5.
            final int _start = _data.position;

            {
                _packet.left = _data.readInt16();
                _packet.depth = _data.readInt8();
                _packet.right = _data.readInt16();
            }

            _packet.size = _data.position - _start;

            return _packet;
        } finally {
            _data.setChunkedMode(_mode);
        }
    }

    public static void write(final Writer _data, final RangeTripleRecord _packet) {
        final boolean _mode = _data.chunked;

        try {
            if (_packet.left == null) {
                throw new MissingFieldException("");
            }
            _data.writeInt16(_packet.left);

            // A null field throws MissingFieldException after the fields before it are written;
            // the finally block still restores the chunked flag.
            if (_packet.depth == null) {
                throw new MissingFieldException("");
            }
            _data.writeInt8(_packet.depth);

            if (_packet.right == null) {
                throw new MissingFieldException("");
            }
            _data.writeInt16(_packet.right);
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
        final RangeTripleRecord that = (RangeTripleRecord) o;
        return Objects.equals(Integer.valueOf(this.size), Integer.valueOf(that.size)) &&
                Objects.equals(this.left, that.left) &&
                Objects.equals(this.depth, that.depth) &&
                Objects.equals(this.right, that.right);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.size), this.left, this.depth, this.right);
    }
}
