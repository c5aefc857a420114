package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a map file into a BoardLayout. The layout of the file is this project's own: no file of
 * the client shows one, so it holds just what BoardLayout and its users need, in the order of
 * BoardLayout's fields, with numbers as BinaryReader reads them:
 * <ul>
 * <li>the stamp: two int16, as the server's map checksum;</li>
 * <li>the title: an int8 length, then that many bytes of text;</li>
 * <li>width and height, zone type (0 or 3 give the shared IntPair13 pairs), ambient sound, walls
 * (non-zero draws them), music mode (SceneMode type) and music track: int8 each;</li>
 * <li>the cell kinds: an int16 count, then per cell its x and y and the kind's value for
 * EntityKindCode.fromIndex, int8 each;</li>
 * <li>the containers: an int16 count, then per container its x and y (int8 each) and a
 * ProtoRecord;</li>
 * <li>the labels: an int16 count, then per label its x and y (int8 each) and a ParsedEntry;</li>
 * <li>the graphic layers, one per TileKind in TileKind order: an int16 count of the layer's
 * tiles, then per tile its x and y (int8 each) and its graphic id (int16).</li>
 * </ul>
 */
public final class MapDecoder {
    public static BoardLayout read(BinaryReader reader) {
        BoardLayout map = new BoardLayout();
        List stamp = new ArrayList(2);
        for (int i = 0; i < 2; i++) {
            stamp.add(reader.readInt16());
        }
        map.stamp = stamp;
        int length = reader.readInt8();
        map.title = reader.readString(length);
        map.width = reader.readInt8();
        map.height = reader.readInt8();
        int zone = reader.readInt8();
        map.zoneType = zone == 0 ? IntPair13.SMALL_PAIR : zone == 3 ? IntPair13.LARGE_PAIR : new IntPair13(1, zone);
        map.ambience = reader.readInt8();
        map.hasWalls = reader.readInt8() != 0;
        map.musicMode = new SceneMode(reader.readInt8());
        map.musicTrack = reader.readInt8();

        int cellCount = reader.readInt16();
        for (int i = 0; i < cellCount; i++) {
            int x = reader.readInt8();
            int y = reader.readInt8();
            map.cells.put(x, EntityKindCode.fromIndex(reader.readInt8()), y);
        }
        int containerCount = reader.readInt16();
        for (int i = 0; i < containerCount; i++) {
            int x = reader.readInt8();
            int y = reader.readInt8();
            map.containers.put(x, ProtoRecord.parse(reader), y);
        }
        int labelCount = reader.readInt16();
        for (int i = 0; i < labelCount; i++) {
            int x = reader.readInt8();
            int y = reader.readInt8();
            map.labels.put(x, ParsedEntry.parse(reader), y);
        }
        for (int layer = 0; layer < map.layers.length; layer++) {
            int tileCount = reader.readInt16();
            for (int i = 0; i < tileCount; i++) {
                int x = reader.readInt8();
                int y = reader.readInt8();
                map.layers[layer].put(x, reader.readInt16(), y);
            }
        }
        return map;
    }
}
