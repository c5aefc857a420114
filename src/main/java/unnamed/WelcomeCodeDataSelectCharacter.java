package unnamed;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a WelcomeCodePacket with welcome code 1 (select character): the session, the chosen
 * character with its guild, stats and equipment, and the size and checksum of the map and of the
 * four data files, so the client can tell which cached files are stale.
 *
 * Fields go on the wire in the order PlayerDataHandler applies them, in the chunked mode the
 * packet sets: each text ends its chunk, except the guild tag of three characters. Widths follow
 * the records that carry the same values: the session id as IntPairArg2 sends it back (three
 * bytes), the character id as MessageInfoPacket (four), level and admin level as one byte each,
 * the guild tag as GuildData, stats and equipment in two-byte numbers as StatBlock2,
 * FiveSlotRecord and StatsPacket, and each data file's size and two-number checksum as the file
 * header DataRegistry reads. The other numbers take two bytes, the map's size three.
 */
public final class WelcomeCodeDataSelectCharacter implements Message {
    /** Bytes consumed by read; 0 on a record built by hand. */
    public int byteLength;

    public int sessionId;
    public Integer characterId;
    public int loginMessageCode;
    /**
     * The server's settings (ChunkHeader: the jail map first), which the client keeps for the
     * jail checks of the drop, the trade and the global chat.
     */
    public ChunkHeader settings;
    public String name;
    public int classId;
    public String title;
    public String guildName;
    public int guildRank;
    public int mapId;
    public String guildRankName;
    public ProtocolLevel admin;
    public int level;
    public CharacterStats stats;
    public String guildTag;
    public int experience;
    public EquipmentData equipment;
    public List mapChecksum;
    public int mapFileSize;
    public int itemFileSize;
    public List itemChecksum;
    public int npcFileSize;
    public List npcChecksum;
    public int spellFileSize;
    public List spellChecksum;
    public int classFileSize;
    public List classChecksum;

    public static WelcomeCodeDataSelectCharacter read(BinaryReader reader) {
        WelcomeCodeDataSelectCharacter data = new WelcomeCodeDataSelectCharacter();
        boolean chunked = reader.chunked;
        try {
            int start = reader.position;
            reader.setChunkedMode(true);
            data.sessionId = reader.readInt24();
            data.characterId = reader.readInt32();
            data.loginMessageCode = reader.readInt16();
            data.settings = ChunkHeader.read(reader);
            data.name = reader.readRemainingString();
            reader.nextChunk();
            data.classId = reader.readInt8();
            data.title = reader.readRemainingString();
            reader.nextChunk();
            data.guildName = reader.readRemainingString();
            reader.nextChunk();
            data.guildRank = reader.readInt8();
            data.mapId = reader.readInt16();
            data.guildRankName = reader.readRemainingString();
            reader.nextChunk();
            data.admin = ProtocolLevel.fromIndex(reader.readInt8());
            data.level = reader.readInt8();
            data.stats = readStats(reader);
            data.guildTag = reader.readString(3);
            data.experience = reader.readInt32();
            data.equipment = readEquipment(reader);
            data.mapChecksum = readChecksum(reader);
            data.mapFileSize = reader.readInt24();
            data.itemFileSize = reader.readInt16();
            data.itemChecksum = readChecksum(reader);
            data.npcFileSize = reader.readInt16();
            data.npcChecksum = readChecksum(reader);
            data.spellFileSize = reader.readInt16();
            data.spellChecksum = readChecksum(reader);
            data.classFileSize = reader.readInt16();
            data.classChecksum = readChecksum(reader);
            data.byteLength = reader.position - start;
            return data;
        } finally {
            reader.setChunkedMode(chunked);
        }
    }

    /**
     * Writes the fields in read's order. A missing field throws part way, after the fields before
     * it were written.
     */
    public static void write(Writer writer, WelcomeCodeDataSelectCharacter data) {
        boolean chunked = writer.chunked;
        try {
            writer.chunked = true;
            writer.writeInt24(data.sessionId);
            if (data.characterId == null) throw new MissingFieldException("");
            writer.writeInt32(data.characterId);
            writer.writeInt16(data.loginMessageCode);
            if (data.settings == null) throw new MissingFieldException("");
            ChunkHeader.write(writer, data.settings);
            writeText(writer, data.name);
            writer.writeInt8(data.classId);
            writeText(writer, data.title);
            writeText(writer, data.guildName);
            writer.writeInt8(data.guildRank);
            writer.writeInt16(data.mapId);
            writeText(writer, data.guildRankName);
            if (data.admin == null) throw new MissingFieldException("");
            writer.writeInt8(data.admin.index);
            writer.writeInt8(data.level);
            if (data.stats == null) throw new MissingFieldException("");
            writeStats(writer, data.stats);
            if (data.guildTag == null) throw new MissingFieldException("");
            writer.writeFixedString(3, data.guildTag);
            writer.writeInt32(data.experience);
            if (data.equipment == null) throw new MissingFieldException("");
            writeEquipment(writer, data.equipment);
            writeChecksum(writer, data.mapChecksum);
            writer.writeInt24(data.mapFileSize);
            writer.writeInt16(data.itemFileSize);
            writeChecksum(writer, data.itemChecksum);
            writer.writeInt16(data.npcFileSize);
            writeChecksum(writer, data.npcChecksum);
            writer.writeInt16(data.spellFileSize);
            writeChecksum(writer, data.spellChecksum);
            writer.writeInt16(data.classFileSize);
            writeChecksum(writer, data.classChecksum);
        } finally {
            writer.chunked = chunked;
        }
    }

    /** A text and the 0xFF that ends its chunk. */
    private static void writeText(Writer writer, String text) {
        if (text == null) throw new MissingFieldException("");
        writer.writeString(text);
        writer.writeByte(255);
    }

    /** Two numbers, as in the header of a data file. */
    private static List readChecksum(BinaryReader reader) {
        List checksum = new ArrayList(2);
        for (int i = 0; i < 2; i++) {
            checksum.add(reader.readInt16());
        }
        return checksum;
    }

    private static void writeChecksum(Writer writer, List checksum) {
        if (checksum == null) throw new MissingFieldException("");
        if (checksum.size() != 2) throw new MissingFieldException("Expected checksum.size() to be exactly 2, got " + checksum.size() + ".");
        for (int i = 0; i < 2; i++) {
            writer.writeInt16((Integer) checksum.get(i));
        }
    }

    /** Hit, tech and spirit points, the six base stats, the five secondary ones, then the points. */
    private static CharacterStats readStats(BinaryReader reader) {
        CharacterStats stats = new CharacterStats();
        stats.maxHp = reader.readInt16();
        stats.hp = reader.readInt16();
        stats.maxTp = reader.readInt16();
        stats.tp = reader.readInt16();
        stats.maxSp = reader.readInt16();
        WelcomeBaseStats base = new WelcomeBaseStats();
        base.strength = reader.readInt16();
        base.intelligence = reader.readInt16();
        base.wisdom = reader.readInt16();
        base.agility = reader.readInt16();
        base.constitution = reader.readInt16();
        base.charisma = reader.readInt16();
        stats.baseStats = base;
        stats.secondaryStats = FiveSlotRecord.readFrom(reader);
        stats.statPoints = reader.readInt16();
        stats.skillPoints = reader.readInt16();
        stats.karma = reader.readInt16();
        return stats;
    }

    private static void writeStats(Writer writer, CharacterStats stats) {
        writer.writeInt16(stats.maxHp);
        writer.writeInt16(stats.hp);
        writer.writeInt16(stats.maxTp);
        writer.writeInt16(stats.tp);
        writer.writeInt16(stats.maxSp);
        WelcomeBaseStats base = stats.baseStats;
        if (base == null) throw new MissingFieldException("");
        writer.writeInt16(base.strength);
        writer.writeInt16(base.intelligence);
        writer.writeInt16(base.wisdom);
        writer.writeInt16(base.agility);
        writer.writeInt16(base.constitution);
        writer.writeInt16(base.charisma);
        if (stats.secondaryStats == null) throw new MissingFieldException("");
        FiveSlotRecord.writeTo(writer, stats.secondaryStats);
        writer.writeInt16(stats.statPoints);
        writer.writeInt16(stats.skillPoints);
        writer.writeInt16(stats.karma);
    }

    /** One item id per slot; rings, armlets and bracers take two each. */
    private static EquipmentData readEquipment(BinaryReader reader) {
        EquipmentData equipment = new EquipmentData();
        equipment.hat = reader.readInt16();
        equipment.necklace = reader.readInt16();
        equipment.armor = reader.readInt16();
        equipment.weapon = reader.readInt16();
        equipment.shield = reader.readInt16();
        equipment.belt = reader.readInt16();
        equipment.rings = readPair(reader);
        equipment.armlets = readPair(reader);
        equipment.bracers = readPair(reader);
        equipment.gloves = reader.readInt16();
        equipment.boots = reader.readInt16();
        equipment.accessory = reader.readInt16();
        return equipment;
    }

    private static void writeEquipment(Writer writer, EquipmentData equipment) {
        writeItem(writer, equipment.hat);
        writeItem(writer, equipment.necklace);
        writeItem(writer, equipment.armor);
        writeItem(writer, equipment.weapon);
        writeItem(writer, equipment.shield);
        writeItem(writer, equipment.belt);
        writePair(writer, equipment.rings);
        writePair(writer, equipment.armlets);
        writePair(writer, equipment.bracers);
        writeItem(writer, equipment.gloves);
        writeItem(writer, equipment.boots);
        writeItem(writer, equipment.accessory);
    }

    private static List readPair(BinaryReader reader) {
        List pair = new ArrayList(2);
        pair.add(reader.readInt16());
        pair.add(reader.readInt16());
        return pair;
    }

    private static void writePair(Writer writer, List pair) {
        if (pair == null) throw new MissingFieldException("");
        if (pair.size() != 2) throw new MissingFieldException("Expected a pair of 2 slots, got " + pair.size() + ".");
        writeItem(writer, (Integer) pair.get(0));
        writeItem(writer, (Integer) pair.get(1));
    }

    private static void writeItem(Writer writer, Integer itemId) {
        if (itemId == null) throw new MissingFieldException("");
        writer.writeInt16(itemId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || WelcomeCodeDataSelectCharacter.class != o.getClass()) return false;
        WelcomeCodeDataSelectCharacter other = (WelcomeCodeDataSelectCharacter) o;
        return byteLength == other.byteLength && sessionId == other.sessionId
                && Objects.equals(characterId, other.characterId)
                && loginMessageCode == other.loginMessageCode && Objects.equals(settings, other.settings)
                && Objects.equals(name, other.name) && classId == other.classId
                && Objects.equals(title, other.title) && Objects.equals(guildName, other.guildName)
                && guildRank == other.guildRank && mapId == other.mapId
                && Objects.equals(guildRankName, other.guildRankName) && Objects.equals(admin, other.admin)
                && level == other.level && Objects.equals(stats, other.stats)
                && Objects.equals(guildTag, other.guildTag) && experience == other.experience
                && Objects.equals(equipment, other.equipment)
                && Objects.equals(mapChecksum, other.mapChecksum) && mapFileSize == other.mapFileSize
                && itemFileSize == other.itemFileSize && Objects.equals(itemChecksum, other.itemChecksum)
                && npcFileSize == other.npcFileSize && Objects.equals(npcChecksum, other.npcChecksum)
                && spellFileSize == other.spellFileSize && Objects.equals(spellChecksum, other.spellChecksum)
                && classFileSize == other.classFileSize && Objects.equals(classChecksum, other.classChecksum);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(byteLength, sessionId, characterId, loginMessageCode, settings, name, classId,
                title, guildName, guildRank, mapId, guildRankName, admin, level, stats, guildTag,
                experience, equipment, mapChecksum, mapFileSize, itemFileSize, itemChecksum,
                npcFileSize, npcChecksum, spellFileSize, spellChecksum, classFileSize, classChecksum);
    }
}
