/*
 * Reads a PE-format executable to index its bitmap resources, then serves each one as a standalone
 * BMP image. The constructor walks the headers, the section table and the resource directory once.
 * For each bitmap id it stores a GridPosition whose column holds the file offset of the data and
 * whose row holds its length. nameWithIndex looks an id up in that map, and readBitmap seeks there
 * and builds a BMP file header in front of the data. All reads share one file position and one
 * 4-byte little-endian buffer, so each read depends on the seek before it.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class ExeBitmapReader implements Closeable {
    public final RandomAccessFile file;
    public final ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
    public final ResourceEntry resourceEntry = new ResourceEntry();
    public final int fileOffset;
    public final int rva;
    public final IntObjectMap offsets = new IntObjectMap();

    public ExeBitmapReader(File file) throws IOException {
        this.file = new RandomAccessFile(file, "r");
        try {
        // e_lfanew at 0x3C points to the PE signature
        this.file.seek(0x3C);
        // After reading e_lfanew the position is 0x3E (62), so skipping e_lfanew - 64 + 2 bytes
        // lands on the signature; e.g. e_lfanew 0x80 skips 66 bytes. Only the low 16 bits of
        // e_lfanew are read.
        this.file.skipBytes(this.readShort() - 64 + 2);
        this.file.readFully(this.buffer.array());

        if (!(new String(this.buffer.array())).equals("PE\000\000")) {
            throw new IOException();
        }

        this.file.skipBytes(2);
        // This is NumberOfSections. The 0x80-byte skip then reaches the resource entry of the PE32
        // data directories, and the 0x78-byte skip lands on the first section header's
        // VirtualAddress.
        int range = this.readShort();
        this.file.skipBytes(0x80);
        int rva = this.readInt();
        this.file.skipBytes(0x78);

        int fileOffset = 0;

        // Section headers are 40 bytes apart. Only a section whose VirtualAddress equals the
        // resource RVA exactly is matched, and its PointerToRawData becomes fileOffset; zero means
        // no such section and is rejected below.
        for (int i = 0; i < range; i++) {
            int va = this.readInt();

            if (va == rva) {
                this.file.skipBytes(4);
                fileOffset = this.readInt();
                break;
            } else {
                this.file.skipBytes(40 - 4);
            }
        }

        if (fileOffset == 0) {
            throw new IOException();
        }

        this.rva = rva;
        this.fileOffset = fileOffset;
        this.file.seek(fileOffset);
        this.file.skipBytes(12);
        int entryNameBias = this.readShort();
        int entryIdBias = this.readShort();
        int entryCount = entryNameBias + entryIdBias;

        for (int i = 0; i < entryCount; i++) {
            this.resourceEntry.id = this.readInt();
            this.resourceEntry.offset = this.readInt();

            // resource type 2 is RT_BITMAP
            if (this.resourceEntry.id == 2) {
                // Subtracting Integer.MIN_VALUE clears the high subdirectory bit and leaves an
                // offset from the start of the resource section.
                this.resourceEntry.offset -= Integer.MIN_VALUE;

                this.file.seek(this.fileOffset + this.resourceEntry.offset);
                this.file.skipBytes(12);

                entryNameBias = this.readShort();
                entryIdBias = this.readShort();
                entryCount = entryNameBias + entryIdBias;

                ArrayList<ResourceEntry> entries = new ArrayList<>(entryCount);

                for (int j = 0; j < entryCount; j++) {
                    ResourceEntry entry = new ResourceEntry();
                    entry.id = this.readInt();
                    entry.offset = this.readInt();

                    if (entry.offset > Integer.MIN_VALUE) {
                        entry.offset -= Integer.MIN_VALUE;
                        entries.add(entry);
                    }
                }

                for (ResourceEntry entry : entries) {
                    // Offset 20 is the OffsetToData of the first entry under this bitmap id (a
                    // 16-byte header plus a 4-byte id), so only the first language variant is
                    // used.
                    this.file.seek(this.fileOffset + entry.offset + 20);
                    int offset = this.readInt();
                    this.file.seek(this.fileOffset + offset);
                    offset = this.readInt(); // bitmap data RVA
                    int length = this.readInt(); // bitmap data size

                    this.readInt(); // code page
                    this.readInt(); // reserved

                    GridPosition gridPosition = new GridPosition();
                    // Converts the data RVA to a file offset through the resource section's base;
                    // e.g. rva 0x5000, fileOffset 0x2000 and data RVA 0x5400 give 0x2400.
                    gridPosition.column = offset - rva + this.fileOffset;
                    gridPosition.row = length;
                    this.offsets.put(entry.id, gridPosition);
                }

                return;
            }
        }

        throw new IOException("Missing bitmap resource directory");
        } catch (Throwable t) {
            try {
                this.file.close();
            } catch (IOException e) {
                t.addSuppressed(e);
            }
            throw t;
        }
    }

    /**
     * Unknown ids and read errors both return a 1x1 placeholder image instead of throwing.
     */
    public Image nameWithIndex(int id) {
        final GridPosition fileSegment = (GridPosition) this.offsets.get(id);

        if (fileSegment == null) {
            return new Image(1, 1, 7);
        }

        try {
            byte[] bytes = readBitmap(fileSegment);
            return new Image(bytes, bytes.length);
        } catch (IOException e) {
            return new Image(1, 1, 7);
        }
    }

    /**
     * Derives the pixel data offset from the info header. Example: an 8-bit image with a 40-byte
     * header and colorsUsed 0 has 256 colours of 4 bytes each, so target = 14 + 40 + 1024 = 1078.
     * A 12-byte core header uses 3-byte palette entries, and BI_BITFIELDS with a 40-byte header
     * adds 12 mask bytes.
     */
    public byte[] readBitmap(GridPosition fileSegment) throws IOException {
        final RandomAccessFile file = this.file;
        file.seek(fileSegment.column);
        int size = this.readInt();
        file.skipBytes(10);
        int bpp = this.readShort();
        int compression = this.readInt();
        int palette = 0;

        if (bpp < 16) {
            file.skipBytes(12);
            int colorsUsed = this.readInt();

            if (colorsUsed == 0) {
                colorsUsed = 1 << bpp;
            }

            palette = colorsUsed * (size == 12 ? 3 : 4);
        }

        int target = 14 + size + palette + (size == 40 && compression == 3 ? 12 : 0);
        file.seek(fileSegment.column);

        // 56-byte info header with BI_BITFIELDS compression
        if (size == 56 && compression == 3) {
            // The buffer is row + 30 bytes long: 14 header bytes, the first 40 info-header bytes,
            // 16 zero bytes at 54 to 69, then the remaining row - 40 bytes from offset 70.
            byte[] data = new byte[fileSegment.row + 30];
            ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            buf.put((byte) 'B');
            buf.put((byte) 'M');
            buf.putInt(data.length);
            buf.putShort((short) 0);
            buf.putShort((short) 0);
            buf.putInt(54 + 20);
            file.readFully(data, 14, 40);
            buf.position(54);
            buf.putInt(0);
            buf.putInt(0);
            buf.putInt(0);
            buf.putInt(0);
            file.readFully(data, 70, fileSegment.row - 40);
            return data;
        }

        // resource bitmaps lack the 14-byte file header, so it is rebuilt here
        byte[] data = new byte[fileSegment.row + 14];
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        buf.put((byte) 'B');
        buf.put((byte) 'M');
        buf.putInt(data.length);
        buf.putShort((short) 0);
        buf.putShort((short) 0);
        buf.putInt(target);
        file.readFully(data, 14, fileSegment.row);
        return data;
    }

    public int readInt() throws IOException {
        ByteBuffer b = this.buffer;
        this.file.readFully(b.array(), 0, 4);
        b.position(0);
        return b.getInt();
    }

    /**
     * Reads two bytes as a signed little-endian short, so values of 0x8000 or more come back
     * negative.
     */
    public int readShort() throws IOException {
        ByteBuffer b = this.buffer;
        this.file.readFully(b.array(), 0, 2);
        b.position(0);
        return b.getShort();
    }

    @Override
    public void close() throws IOException {
        this.file.close();
    }
}
