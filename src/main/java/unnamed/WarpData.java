package unnamed;

import java.util.ArrayList;

/**
 * Data of a large warp, for checking the cached target map: phases is the map's checksum and
 * mapIndex its file size. On the wire the checksum comes first (two int16s), then the size as
 * an int24, as the welcome packet carries the map's.
 */
public final class WarpData {
    public Integer mapIndex;
    public ArrayList phases;

    public static WarpData read(BinaryReader reader) {
        WarpData data = new WarpData();
        boolean chunked = reader.chunked;
        try {
            ArrayList checksum = new ArrayList(2);
            for (int i = 0; i < 2; i++) {
                checksum.add(reader.readInt16());
            }
            data.phases = checksum;
            data.mapIndex = reader.readInt24();
        } finally {
            reader.setChunkedMode(chunked);
        }
        return data;
    }

    public static void write(Writer writer, WarpData data) {
        boolean chunked = writer.chunked;
        try {
            if (data.phases == null) {
                throw new MissingFieldException("");
            }
            if (data.phases.size() != 2) {
                throw new MissingFieldException("Expected phases.size() to be exactly 2, got " + data.phases.size() + ".");
            }
            for (int i = 0; i < 2; i++) {
                writer.writeInt16((Integer) data.phases.get(i));
            }
            if (data.mapIndex == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt24(data.mapIndex);
        } finally {
            writer.chunked = chunked;
        }
    }
}
