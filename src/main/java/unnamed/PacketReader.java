/*
 * Bundles untyped Object slots whose meaning depends on the method called. Each method casts them
 * to the types it needs. The GL helpers treat bufferHandle as an int[]. readPacket treats it as a
 * SocketClient, config as an IntPair11 and streamHolder as a ConstructorHandle holding the parser
 * map. updateCursor treats bufferHandle as a GuardedWidget, config as a MapState, readHandler as a
 * CellProvider and streamHolder as a GameScreen3. A slot holding another type makes the matching
 * cast throw ClassCastException.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.concurrent.LinkedBlockingQueue;

public class PacketReader {
    /**
     * An int[] for the GL helpers, a SocketClient for readPacket and a GuardedWidget for
     * updateCursor.
     */
    public Object bufferHandle;
    /**
     * An IntPair11 whose second value is readPacket's decode key, or the MapState that
     * updateCursor takes cell regions from.
     */
    public Object config;
    /**
     * The CellProvider that updateCursor asks for the cell under the cursor; readPacket does not
     * use it.
     */
    public Object readHandler;
    /**
     * A ConstructorHandle whose target is readPacket's parser map, or the GameScreen3 whose camera
     * updateCursor marks dirty.
     */
    public Object streamHolder;
    /** The session holder (ServiceRegistry2.spawnConfig) also keeps these three. */
    public Object reporter;
    public Object size;
    public Object value;

    /**
     * bufferHandle must be an int[] with at least one slot. Slot 0 is overwritten with the id.
     */
    public void releaseRenderbuffer(int id) {
        int[] ids = (int[]) bufferHandle;
        // Slot 0 is overwritten, so whatever it held before is lost.
        ids[0] = id;
        GLES20.glDeleteRenderbuffers(1, ids, 0);
    }

    /**
     * The new buffer name comes back through slot 0 of bufferHandle. A current GL context is needed on
     * the calling thread.
     */
    public int createBuffer() {
        int[] ids = (int[]) bufferHandle;
        // One name is generated at offset 0, so only slot 0 changes.
        GLES20.glGenBuffers(1, ids, 0);
        return ids[0];
    }

    /**
     * Takes one queued packet without blocking and returns null when none is waiting. A registered
     * parser turns it into an object; otherwise it becomes an UnknownPacket. The end of the stream
     * is reported once as an exception, and calls after that return null.
     */
    public Object readPacket() throws EndOfStreamException {
        PacketQueue packetQueue = ((SocketClient) bufferHandle).received;
        LinkedBlockingQueue<byte[]> queue = packetQueue.queue;
        // End of stream counts only once the queue is both closed and drained, so packets queued
        // before closing are still delivered.
        if (queue.isEmpty() && packetQueue.closed.get()) {
            // compareAndSet clears the flag as it throws, so a second call on the same closed,
            // empty queue falls through and returns null.
            if (packetQueue.eofPending.compareAndSet(true, false)) {
                throw new EndOfStreamException();
            }
        }
        // poll does not wait, so an empty but open queue gives null.
        byte[] bytes = queue.poll();
        if (bytes == null) {
            return null;
        }
        // Its second value is the key; zero or a negative value turns decoding off.
        IntPair11 keyConfig = (IntPair11) config;
        // Decode only when a key is set and neither header byte is 0xFF
        if (keyConfig.second > 0 && (bytes[0] & 0xFF) != 255 && (bytes[1] & 0xFF) != (255 & 0xFF)) {
            // Decoding runs in place on the array taken from the queue, so the parser and any
            // UnknownPacket see the decoded bytes.
            for (int i = 0; i < bytes.length; i++) {
                // Bytes whose low seven bits are all zero (0x00 and 0x80) keep their value; all
                // others get their top bit flipped. For example, 0x41 becomes 0xC1 and 0xC1
                // becomes 0x41.
                if ((bytes[i] & 127) != 0) {
                    bytes[i] ^= 128;
                }
            }
            // KeyTable.prepare and then KeyTable.unmask rework the flipped bytes with the key.
            KeyTable.prepare(bytes);
            KeyTable.unmask(bytes, keyConfig.second);
        }
        // The parsers are keyed by the combined header value computed below.
        IntObjectMap parsers = (IntObjectMap) ((ConstructorHandle) streamHolder).target;
        BinaryReader byteReader = new BinaryReader(bytes, 0, bytes.length);
        // The first byte picks the Opcode, and the second byte read below picks the FieldType.
        int categoryCode = byteReader.readUnsignedByte();
        Opcode opcode;
        // Bytes 19 and 32 have no case and take the default; from 33 on, each constant's number is
        // one lower than its byte.
        switch (categoryCode) {
            case 1:
                opcode = Opcode.CODE_2;
                break;
            case 2:
                opcode = Opcode.CODE_3;
                break;
            case 3:
                opcode = Opcode.CODE_4;
                break;
            case 4:
                opcode = Opcode.CODE_5;
                break;
            case 5:
                opcode = Opcode.CODE_6;
                break;
            case 6:
                opcode = Opcode.CODE_7;
                break;
            case 7:
                opcode = Opcode.CODE_8;
                break;
            case 8:
                opcode = Opcode.CODE_9;
                break;
            case 9:
                opcode = Opcode.CODE_10;
                break;
            case 10:
                opcode = Opcode.CODE_11;
                break;
            case 11:
                opcode = Opcode.CODE_12;
                break;
            case 12:
                opcode = Opcode.CODE_13;
                break;
            case 13:
                opcode = Opcode.CODE_14;
                break;
            case 14:
                opcode = Opcode.CODE_15;
                break;
            case 15:
                opcode = Opcode.CODE_16;
                break;
            case 16:
                opcode = Opcode.CODE_17;
                break;
            case 17:
                opcode = Opcode.CODE_18;
                break;
            case 18:
                opcode = Opcode.CODE_19;
                break;
            case 20:
                opcode = Opcode.CODE_20;
                break;
            case 21:
                opcode = Opcode.CODE_21;
                break;
            case 22:
                opcode = Opcode.CODE_22;
                break;
            case 23:
                opcode = Opcode.CODE_23;
                break;
            case 24:
                opcode = Opcode.CODE_24;
                break;
            case 25:
                opcode = Opcode.CODE_25;
                break;
            case 26:
                opcode = Opcode.CODE_26;
                break;
            case 27:
                opcode = Opcode.CODE_27;
                break;
            case 28:
                opcode = Opcode.CODE_28;
                break;
            case 29:
                opcode = Opcode.CODE_29;
                break;
            case 30:
                opcode = Opcode.CODE_30;
                break;
            case 31:
                opcode = Opcode.CODE_31;
                break;
            case 33:
                opcode = Opcode.CODE_32;
                break;
            case 34:
                opcode = Opcode.CODE_33;
                break;
            case 240:
                opcode = Opcode.CODE_34;
                break;
            case 241:
                opcode = Opcode.CODE_35;
                break;
            case 242:
                opcode = Opcode.CODE_36;
                break;
            case 243:
                opcode = Opcode.CODE_37;
                break;
            case 244:
                opcode = Opcode.CODE_38;
                break;
            case 250:
                opcode = Opcode.CODE_39;
                break;
            case 255:
                opcode = Opcode.CODE_40;
                break;
            default:
                // An unlisted byte gets a new Opcode(1, code) rather than a shared constant. For
                // example, byte 19 yields new Opcode(1, 19).
                opcode = new Opcode(1, categoryCode);
                break;
        }
        int typeCode = byteReader.readUnsignedByte();
        FieldType fieldType;
        // Bytes 10, 15 and 20 have no case and take the default. Above them the constants lag
        // further behind: 38 maps to CODE_36 and 11 to CODE_11.
        switch (typeCode) {
            case 1:
                fieldType = FieldType.CODE_2;
                break;
            case 2:
                fieldType = FieldType.CODE_3;
                break;
            case 3:
                fieldType = FieldType.CODE_4;
                break;
            case 4:
                fieldType = FieldType.CODE_5;
                break;
            case 5:
                fieldType = FieldType.CODE_6;
                break;
            case 6:
                fieldType = FieldType.CODE_7;
                break;
            case 7:
                fieldType = FieldType.CODE_8;
                break;
            case 8:
                fieldType = FieldType.CODE_9;
                break;
            case 9:
                fieldType = FieldType.CODE_10;
                break;
            case 11:
                fieldType = FieldType.CODE_11;
                break;
            case 12:
                fieldType = FieldType.CODE_12;
                break;
            case 13:
                fieldType = FieldType.CODE_13;
                break;
            case 14:
                fieldType = FieldType.CODE_14;
                break;
            case 16:
                fieldType = FieldType.CODE_15;
                break;
            case 17:
                fieldType = FieldType.CODE_16;
                break;
            case 18:
                fieldType = FieldType.CODE_17;
                break;
            case 19:
                fieldType = FieldType.CODE_18;
                break;
            case 21:
                fieldType = FieldType.CODE_19;
                break;
            case 22:
                fieldType = FieldType.CODE_20;
                break;
            case 23:
                fieldType = FieldType.CODE_21;
                break;
            case 24:
                fieldType = FieldType.CODE_22;
                break;
            case 25:
                fieldType = FieldType.CODE_23;
                break;
            case 26:
                fieldType = FieldType.CODE_24;
                break;
            case 27:
                fieldType = FieldType.CODE_25;
                break;
            case 28:
                fieldType = FieldType.CODE_26;
                break;
            case 29:
                fieldType = FieldType.CODE_27;
                break;
            case 30:
                fieldType = FieldType.CODE_28;
                break;
            case 31:
                fieldType = FieldType.CODE_29;
                break;
            case 32:
                fieldType = FieldType.CODE_30;
                break;
            case 33:
                fieldType = FieldType.CODE_31;
                break;
            case 34:
                fieldType = FieldType.CODE_32;
                break;
            case 35:
                fieldType = FieldType.CODE_33;
                break;
            case 36:
                fieldType = FieldType.CODE_34;
                break;
            case 37:
                fieldType = FieldType.CODE_35;
                break;
            case 38:
                fieldType = FieldType.CODE_36;
                break;
            case 39:
                fieldType = FieldType.CODE_37;
                break;
            case 40:
                fieldType = FieldType.CODE_38;
                break;
            case 41:
                fieldType = FieldType.CODE_39;
                break;
            case 42:
                fieldType = FieldType.CODE_40;
                break;
            case 43:
                fieldType = FieldType.CODE_41;
                break;
            case 44:
                fieldType = FieldType.CODE_42;
                break;
            case 45:
                fieldType = FieldType.CODE_43;
                break;
            case 46:
                fieldType = FieldType.CODE_44;
                break;
            case 47:
                fieldType = FieldType.CODE_45;
                break;
            case 48:
                fieldType = FieldType.CODE_46;
                break;
            case 49:
                fieldType = FieldType.CODE_47;
                break;
            case 50:
                fieldType = FieldType.CODE_48;
                break;
            case 51:
                fieldType = FieldType.CODE_49;
                break;
            case 250:
                fieldType = FieldType.CODE_50;
                break;
            case 255:
                fieldType = FieldType.CODE_51;
                break;
            default:
                // As with the opcode, an unlisted type byte gets a new FieldType built from the
                // code.
                fieldType = new FieldType(1, typeCode);
                break;
        }
        // The family's wire value goes above the low 8 bits and the action's into them. For
        // example, family 11 with action 10 gives 11 << 8 | 10 = 2826.
        int key = (fieldType.level << 8) | opcode.level;
        // A key with no registered parser skips the slicing and falls through to UnknownPacket.
        if (parsers.containsKey(key)) {
            Transform parser = (Transform) parsers.get(key);
            int position = byteReader.position;
            // remaining is what lies past the reader's position. For a 10-byte packet at position
            // 2 it is 8, and the parser gets bytes 2 to 9.
            int remaining = Math.max(0, bytes.length - position);
            if (position < 0) {
                throw new IndexOutOfBoundsException(MathUtil.appendInt(position, "negative index: "));
            }
            if (remaining < 0) {
                throw new IndexOutOfBoundsException(MathUtil.appendInt(remaining, "negative length: "));
            }
            // start is clamped into 0 to bytes.length, so size cannot run past the end of the
            // array.
            int start = Math.max(0, Math.min(bytes.length, position));
            int size = Math.min(bytes.length - start, remaining);
            // The parser gets a fresh reader over the payload alone and never sees the two header
            // bytes.
            return parser.apply(new BinaryReader(bytes, start, size));
        }
        // The whole array, header included, is kept so the packet can still be inspected or passed
        // on.
        return new UnknownPacket(fieldType, opcode, bytes);
    }

    /**
     * Moves the hover widget to the given point and marks the camera dirty only if the widget
     * actually moved. It then shows the region of the map cell under that point.
     */
    public void updateCursor(float x, float y) {
        GuardedWidget widget = (GuardedWidget) bufferHandle;
        float prevX = widget.lastX;
        float prevY = widget.lastY;
        widget.place(x, y, 6);
        // The comparison is made after place, so an unchanged position leaves the camera flag as
        // it was.
        if (widget.lastX != prevX || widget.lastY != prevY) {
            ((GameScreen3) streamHolder).camera.dirty = true;
        }
        // The casts truncate toward zero, so 3.7 picks cell 3 and -0.5 picks cell 0.
        Style cell = ((CellProvider) readHandler).cellAt((int) x, (int) y);
        if (cell == null) {
            // Outside any cell the region is cleared; inside one, a null MapState leaves the
            // previous region in place.
            widget.region = null;
        } else {
            MapState hud = (MapState) config;
            if (hud != null) widget.setRegion((TextureRegion) hud.cellRegions.get(cell));
        }
    }

    // The name some callers use for updateCursor.
    public void setHoverTile(float x, float y) {
        this.updateCursor(x, y);
    }
}
