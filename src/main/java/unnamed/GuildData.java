/*
 * Reads and writes a fixed-order binary record and compares records by value. read switches the
 * reader into chunked mode and takes the name from the rest of the first chunk. It then reads
 * 16-bit and 8-bit fields, nested records and enum codes in a fixed sequence, plus one optional
 * trailing byte, and records how many bytes it consumed. write emits the same fields in the same
 * order and refuses any missing field; byteLength and count are never written. Both methods
 * restore the stream's previous chunked setting in a finally block, even when reading or writing
 * fails.
 */
package unnamed;

import j$.util.Objects;

/**
 * Serialized record with a name, a guild tag and related values.
 */
public final class GuildData {
    /**
     * Number of bytes consumed when the record was read.
     */
    public int byteLength;

    /**
     * Read as the rest of the first chunk; write follows it with byte 255.
     */
    public String name;

    /**
     * Read and written as 16-bit values, like founderId and firstShort through fourthShort.
     */
    public Integer guildId;

    public Integer founderId;

    /**
     * A nested record read and written by IntRangeRecord's own methods, placed between founderId
     * and rank.
     */
    public IntRangeRecord leaderInfo;

    /**
     * Stored on the wire as its index byte and converted back with Tier.fromIndex.
     */
    public Tier rank;

    public Integer firstByte;

    /**
     * Exactly three characters: read takes three, and write rejects any other length.
     */
    public String guildTag;

    public Integer secondByte;

    /**
     * Stored as its index byte and read back with RenderMode.fromIndex.
     */
    public RenderMode emblem;

    public Integer thirdByte;

    public Integer fourthByte;

    public Integer fifthByte;

    public Integer firstShort;

    public Integer secondShort;

    public Integer thirdShort;

    public Integer fourthShort;

    /**
     * A nested record handled by MetadataPacket.read and write, placed just before status.
     */
    public MetadataPacket extraRecord;

    /**
     * Codes 0, 1 and 2 map to LOW, MID and HIGH; any other code is kept in a new Tier3 and written
     * back through its index.
     */
    public Tier3 status;

    /**
     * Any nonzero byte reads as true; write emits 1 or 0.
     */
    public Boolean flag;

    /**
     * Present only when bytes remain after flag; when it is null, write emits nothing for it.
     */
    public IntPair2 optionalPair;

    /**
     * How many times WorldSession.incrementCounter has raised this entry. It is not part of the
     * record on the wire (read and write leave it alone), so it starts at 0 for each record.
     */
    public Integer count = 0;

    public static GuildData read(BinaryReader reader) {
        GuildData instance = new GuildData();
        // The caller's chunked setting, restored in finally whatever happens below.
        boolean readAsLittleEndian = reader.chunked;

        try {
            int startPosition = reader.position;
            // All reads below run in chunked mode, and the mode is turned off again before the end
            // position is taken.
            reader.setChunkedMode(true);
            instance.name = reader.readRemainingString();
            reader.nextChunk();
            instance.guildId = reader.readInt16();
            instance.founderId = reader.readInt16();
            instance.leaderInfo = IntRangeRecord.read(reader);
            instance.rank = Tier.fromIndex(reader.readInt8());
            instance.firstByte = reader.readInt8();
            instance.guildTag = reader.readString(3);
            instance.secondByte = reader.readInt8();
            instance.emblem = RenderMode.fromIndex(reader.readInt8());
            instance.thirdByte = reader.readInt8();
            instance.fourthByte = reader.readInt8();
            instance.fifthByte = reader.readInt8();
            instance.firstShort = reader.readInt16();
            instance.secondShort = reader.readInt16();
            instance.thirdShort = reader.readInt16();
            instance.fourthShort = reader.readInt16();
            instance.extraRecord = MetadataPacket.read(reader);
            int code = reader.readInt8();

            Tier3 value;
            switch (code) {
                case 0:
                    value = Tier3.LOW;
                    break;
                case 1:
                    value = Tier3.MID;
                    break;
                case 2:
                    value = Tier3.HIGH;
                    break;
                default:
                    // Example: code 2 gives HIGH, and code 9 gives new Tier3(1, 9).
                    value = new Tier3(1, code);
            }

            instance.status = value;
            instance.flag = reader.readInt8() == 0 ? false : true;
            // The last value is optional
            if (reader.remaining() > 0) {
                // Only one byte is read here; IntPair2.of builds the pair from it, and write later
                // emits the pair's second value.
                instance.optionalPair = IntPair2.of(reader.readInt8());
            }

            reader.setChunkedMode(false);
            int finalPosition = reader.position;
            // Example: starting at position 40 and ending at 95 gives a byteLength of 55.
            instance.byteLength = finalPosition - startPosition;
            return instance;
        } finally {
            reader.setChunkedMode(readAsLittleEndian);
        }
    }

    /**
     * Fields go out in read's order; the first null required field throws MissingFieldException
     * and stops writing.
     */
    public static void write(Writer writer, GuildData data) {
        boolean writeAsBigEndian = writer.chunked;
        try {
            writer.chunked = true;
            String name = data.name;

            if (name == null) {
                throw new MissingFieldException("");
            }

            writer.writeString(name);
            // Byte 255 follows the name, at the point where read calls nextChunk.
            writer.writeByte(255);
            Integer guildId = data.guildId;

            if (guildId == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(guildId);
            Integer founderId = data.founderId;

            if (founderId == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(founderId);
            IntRangeRecord leaderInfo = data.leaderInfo;

            if (leaderInfo == null) {
                throw new MissingFieldException("");
            }

            IntRangeRecord.write(writer, leaderInfo);

            Tier rank = data.rank;
            if (rank == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt8(rank.index);

            Integer firstByte = data.firstByte;
            if (firstByte == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt8(firstByte);

            String guildTag = data.guildTag;


            if (guildTag == null) {
                throw new MissingFieldException("");
            }

            int length = guildTag.length();

            // A four-character tag, for example, throws with the message Expected
            // guildTag.length() to be exactly 3, got 4.
            if (length != 3) {
                throw new MissingFieldException("Expected guildTag.length() to be exactly " + 3 + ", got " + data.guildTag.length() + '.');
            }

            writer.writeFixedString(0x03, data.guildTag);
            Integer secondByte = data.secondByte;

            if (secondByte == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt8(secondByte);
            RenderMode emblem = data.emblem;
            if (emblem == null) {
                throw new MissingFieldException("");
            }

            // length is reused here to hold the emblem's index.
            length = emblem.index;

            writer.writeInt8(length);

            Integer thirdByte = data.thirdByte;
            if (thirdByte == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt8(thirdByte);

            Integer fourthByte = data.fourthByte;
            if (fourthByte == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt8(fourthByte);

            Integer fifthByte = data.fifthByte;
            if (fifthByte == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt8(fifthByte);

            Integer firstShort = data.firstShort;
            if (firstShort == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(firstShort);

            Integer secondShort = data.secondShort;
            if (secondShort == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(secondShort);

            Integer thirdShort = data.thirdShort;
            if (thirdShort == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(thirdShort);

            Integer fourthShort = data.fourthShort;
            if (fourthShort == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt16(fourthShort);

            MetadataPacket extraRecord = data.extraRecord;
            if (extraRecord == null) {
                throw new MissingFieldException("");
            }

            MetadataPacket.write(writer, extraRecord);

            Tier3 status = data.status;
            if (status == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt8(status.index);

            Boolean t = data.flag;
            if (t == null) {
                throw new MissingFieldException("");
            }


            boolean z;
            if (t == true) {
                z = true;
            } else {
                z = false;
            }

            writer.writeInt8(z ? 1 : 0);

            IntPair2 optionalPair = data.optionalPair;
            // A null pair writes no byte, matching read's optional trailing value.
            if (optionalPair != null) {
                writer.writeInt8(optionalPair.second);
            }
        } finally {
            writer.chunked = writeAsBigEndian;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                Class type = o.getClass();
                if (GuildData.class == type) {
                    GuildData other = (GuildData) o;
                    // byteLength takes part in equality, so a record built in code, with
                    // byteLength 0, does not equal the same values read from a stream with a
                    // nonzero byteLength. count is left out.
                    if (byteLength == other.byteLength && Objects.equals(name, other.name) && Objects.equals(guildId, other.guildId) && Objects.equals(founderId, other.founderId) && Objects.equals(leaderInfo, other.leaderInfo) && Objects.equals(rank, other.rank) && Objects.equals(firstByte, other.firstByte) && Objects.equals(guildTag, other.guildTag) && Objects.equals(secondByte, other.secondByte) && Objects.equals(emblem, other.emblem) && Objects.equals(thirdByte, other.thirdByte) && Objects.equals(fourthByte, other.fourthByte) && Objects.equals(fifthByte, other.fifthByte) && Objects.equals(firstShort, other.firstShort) && Objects.equals(secondShort, other.secondShort) && Objects.equals(thirdShort, other.thirdShort) && Objects.equals(fourthShort, other.fourthShort) && Objects.equals(extraRecord, other.extraRecord) && Objects.equals(status, other.status) && Objects.equals(flag, other.flag) && Objects.equals(optionalPair, other.optionalPair)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, so equal records hash alike; count is not
        // included.
        return Objects.hash(byteLength, name, guildId, founderId, leaderInfo, rank, firstByte, guildTag, secondByte, emblem, thirdByte, fourthByte, fifthByte, firstShort, secondShort, thirdShort, fourthShort, extraRecord, status, flag, optionalPair);
    }
}
