/*
 * Record of eight integer fields, a FiveSlotRecord header and a ShopTradeData footer. Its static
 * write and static readFrom use the same order: major, minor, patch, build, revision, flags, mask
 * and extra, each through the Int16 calls, then header, then footer. readFrom also stores the
 * bytes consumed in byteLength, which equals and hashCode include but write does not emit.
 */
package unnamed;

import j$.util.Objects;

public final class StatsPacket2 {
    /**
     * Fields are boxed so null can mark a value not yet set; write rejects any null.
     */
    public Integer major;

    public Integer minor;

    public Integer patch;

    public Integer build;

    public Integer revision;

    public Integer flags;

    public Integer mask;

    public Integer extra;

    public FiveSlotRecord header;

    public ShopTradeData footer;

    /**
     * Set only by readFrom, as end position minus start. A record built by hand keeps 0, so it is
     * not equal to an otherwise identical record that was read.
     */
    public int byteLength;

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (StatsPacket2.class != o.getClass())
            return false;
        StatsPacket2 target = (StatsPacket2) o;
        if (!Integer.valueOf(this.byteLength).equals(target.byteLength))
            return false;
        if (!Objects.equals(this.major, target.major))
            return false;
        if (!Objects.equals(this.minor, target.minor))
            return false;
        if (!Objects.equals(this.patch, target.patch))
            return false;
        if (!Objects.equals(this.build, target.build))
            return false;
        if (!Objects.equals(this.revision, target.revision))
            return false;
        if (!Objects.equals(this.flags, target.flags))
            return false;
        if (!Objects.equals(this.mask, target.mask))
            return false;
        if (!Objects.equals(this.extra, target.extra))
            return false;
        if (!Objects.equals(this.header, target.header))
            return false;
        if (!Objects.equals(this.footer, target.footer))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.byteLength, this.major, this.minor, this.patch, this.build, this.revision, this.flags, this.mask, this.extra, this.header,
                this.footer);
    }

    public static void write(Writer writer, StatsPacket2 target) {
        // write never sets chunked itself but restores it in finally, since the nested header and
        // footer writes may change it.
        boolean origBool = writer.chunked;
        try {
            Integer integer = target.major;
            // Each field is checked just before it is written, so a null later field throws
            // MissingFieldException after the earlier ones have already gone to the writer.
            if (integer == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(integer);
            Integer integer2 = target.minor;
            if (integer2 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(integer2);
            Integer integer3 = target.patch;
            if (integer3 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(integer3);
            Integer integer4 = target.build;
            if (integer4 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(integer4);
            Integer integer5 = target.revision;
            if (integer5 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(integer5);
            Integer integer6 = target.flags;
            if (integer6 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(integer6);
            Integer integer7 = target.mask;
            if (integer7 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(integer7);
            Integer integer8 = target.extra;
            if (integer8 == null) {
                throw new MissingFieldException("");
            }
            writer.writeInt16(integer8);
            FiveSlotRecord target2 = target.header;
            if (target2 == null) {
                throw new MissingFieldException("");
            }
            // The header goes after all eight integers and before the footer; readFrom keeps the
            // same order to read the bytes back.
            FiveSlotRecord.writeTo(writer, target2);
            ShopTradeData target3 = target.footer;
            if (target3 == null) {
                throw new MissingFieldException("");
            }
            ShopTradeData.write(writer, target3);
        } finally {
            writer.chunked = origBool;
        }
    }

    public static StatsPacket2 readFrom(BinaryReader reader) {
        StatsPacket2 p = new StatsPacket2();
        boolean origChunked = reader.chunked;
        try {
            int startPos = reader.position;

            // Values are read in the order write emits them; changing only one side misaligns
            // every later field.
            int integer = reader.readInt16();
            p.major = integer;

            int integer2 = reader.readInt16();
            p.minor = integer2;

            int integer3 = reader.readInt16();
            p.patch = integer3;

            int integer4 = reader.readInt16();
            p.build = integer4;

            int integer5 = reader.readInt16();
            p.revision = integer5;

            int integer6 = reader.readInt16();
            p.flags = integer6;

            int integer7 = reader.readInt16();
            p.mask = integer7;

            int integer8 = reader.readInt16();
            p.extra = integer8;

            FiveSlotRecord record = FiveSlotRecord.readFrom(reader);
            p.header = record;

            ShopTradeData record2 = ShopTradeData.read(reader);
            p.footer = record2;

            // Starting at position 100 and ending at 140 gives byteLength 40.
            p.byteLength = reader.position - startPos;
        } finally {
            // Restores the chunked mode the reader had on entry, even if a nested read throws.
            reader.setChunkedMode(origChunked);
        }
        return p;
    }

}
