/*
 * Turns the bytes at a BinaryReader's current position into one message object, with the layout
 * picked by the type number fixed at construction. Each decoder saves the reader's chunked flag,
 * notes the start position, reads its fields in order, stores the number of bytes it consumed in
 * one field of the result, and restores the chunked flag in a finally block. That way the flag
 * comes back as it was even when a read throws. Decoders for text fields switch chunked mode on
 * and step between fields with nextChunk. Optional trailing fields are read only while bytes
 * remain, and repeated records are counted from the bytes left.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Decodes one message from a BinaryReader. The type fixed at construction picks the layout, and any
 * type outside 0..28 falls back to a msgId plus a text body.
 */
public final class MessageDecoder implements Transform {
    public final int type;

    /**
     * The type is not checked here; an out-of-range value is only noticed in apply, where it
     * selects the default layout.
     */
    public MessageDecoder(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object object) {
        // The argument must be a BinaryReader in every case, or the cast fails with a
        // ClassCastException. Types 1, 2 and 18 hand the reader to static read methods of other
        // classes, and the remaining types use the private decoders below.
        switch (type) {
            case 0: {
                return this.decodeRecipePacket(object);
            }
            case 1: {
                return ListPacket2.read((BinaryReader) object);
            }
            case 2: {
                return RecordTagN.read((BinaryReader) object);
            }
            case 3: {
                return this.decodeHopPacketServer(object);
            }
            case 4: {
                return this.decodeCorePacketServer(object);
            }
            case 5: {
                return this.decodeTieredPairPacket(object);
            }
            case 6: {
                return this.decodePairUpdatePacket(object);
            }
            case 7: {
                return this.decodeTieredPairUpdatePacket(object);
            }
            case 8: {
                return this.decodePacketEquipSlot(object);
            }
            case 9: {
                return this.decodeLevelupPacketServer(object);
            }
            case 10: {
                return this.decodeS2CPacket25(object);
            }
            case 11: {
                return this.decodeEntryListPacket(object);
            }
            case 12: {
                return this.decodeS2CPacket24(object);
            }
            case 13: {
                return this.decodeServerInfoPacketServer3(object);
            }
            case 14: {
                return this.decodeUnequipSlotC2S(object);
            }
            case 15: {
                return this.decodeFlaggedTierPacket(object);
            }
            case 16: {
                return this.decodeWrappedRecordPacket(object);
            }
            case 17: {
                return this.decodeS2CPacket17(object);
            }
            case 18: {
                return TexturePayload.read((BinaryReader) object);
            }
            case 19: {
                return this.decodeIdPacket(object);
            }
            case 20: {
                return this.decodeInventoryPacketServer(object);
            }
            case 21: {
                return this.decodeHandshakeReplyDecoder(object);
            }
            case 22: {
                return this.decodePasswordPacketServer(object);
            }
            case 23: {
                return this.decodePlayerPacketServer(object);
            }
            case 24: {
                return this.decodeEffectPacketServer(object);
            }
            case 25: {
                return this.decodeReadyPacketServer(object);
            }
            case 26: {
                return this.decodeTextPairPacket(object);
            }
            case 27: {
                return this.decodeStatsRecord(object);
            }
            case 28: {
                return this.decodeTokenRecord(object);
            }

            // Negative types and types above 28 both land here.
            default: {
                return this.decodeDefaultPacket(object);
            }
        }
    }

    private Object decodeRecipePacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        RecipePacket p = new RecipePacket();
        // This decoder does not switch chunked mode itself, but it still restores the saved flag
        // in finally.
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;
            p.id = buffer.readInt16();
            p.header = IntPairMessage2.read(buffer);
            p.ingredients = new ArrayList<>(4);
            // Exactly four ingredients are read, regardless of how many bytes remain.
            for (int i = 0; i < 4; i++) {
                p.ingredients.add(Span.read(buffer));
            }
            // Holds the bytes consumed, since start is taken before the first read: if the id,
            // header and four spans took 20 bytes, version is 20.
            p.version = buffer.position - start;
            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeServerInfoPacketServer2(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        ServerInfoPacketServer2 p = new ServerInfoPacketServer2();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            buffer.setChunkedMode(true);

            p.msgId = buffer.readInt16();
            p.serverInfo = buffer.readRemainingString();

            buffer.nextChunk();

            p.goldPackets = new ArrayList<>(buffer.remaining() / 9);
            for (int i = 0, n = buffer.remaining() / 9; i < n; i++) {
                p.goldPackets.add(GoldRecord.decode(buffer));
            }

            buffer.nextChunk();

            p.clientUuidHex = new ArrayList<>(buffer.remaining() / 14);
            for (int i = 0, n = buffer.remaining() / 14; i < n; i++) {
                p.clientUuidHex.add(FourIngredientRecipe.readFrom(buffer));
            }

            buffer.nextChunk();

            buffer.setChunkedMode(false);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeCompositeRecordPacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        CompositeRecordPacket p = new CompositeRecordPacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.header = RecordHeader.read(buffer);
            p.value = buffer.readInt32();
            p.pair = IntPairMessage2.read(buffer);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeHopPacketServer(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        OptionalEntry p = new OptionalEntry();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.count = buffer.readInt16();
            // The target byte is optional; with nothing left, extra stays unset.
            if (buffer.remaining() > 0) {
                p.extra = IntPair2.of(buffer.readInt8());
            }

            // size counts every byte consumed, so it is larger when the optional target byte was
            // read.
            p.size = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeCorePacketServer(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        IntPairMessage p = new IntPairMessage();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.index = buffer.readInt16();
            p.location = PairPacket2.read(buffer);

            // Here the consumed-byte count goes into the field named id.
            p.id = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeTieredPairPacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        CompositePacket2 p = new CompositePacket2();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.firstValue = buffer.readInt16();
            p.mapping = PairPacket2.read(buffer);
            p.target = Tier.fromIndex(buffer.readInt8());
            // trailing byte is read and ignored
            buffer.readInt8();

            // The count is taken after the ignored trailing byte, so that byte is included.
            p.byteSize = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodePairUpdatePacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        IntPayload p = new IntPayload();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.count = buffer.readInt16();
            p.body = PairPacket2.read(buffer);

            p.value = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeTieredPairUpdatePacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        GameStatePacket p = new GameStatePacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.count = buffer.readInt16();
            p.position = PairPacket2.read(buffer);
            p.target = Tier.fromIndex(buffer.readInt8());
            // trailing byte is read and ignored
            buffer.readInt8();

            // As in the tiered pair layout, tag includes the ignored byte, and it holds the byte
            // count rather than a tag read from the data.
            p.tag = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodePacketEquipSlot(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        PacketEquipSlot p = new PacketEquipSlot();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.equipId = buffer.readInt16();
            // slot is decoded from a single byte through Tier.fromIndex, and slotIndex below holds
            // the byte count rather than an index from the data.
            p.slot = Tier.fromIndex(buffer.readInt8());

            p.slotIndex = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeLevelupPacketServer(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        ProtocolMessage p = new ProtocolMessage();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.sequence = buffer.readInt16();
            p.header = Tier.fromIndex(buffer.readInt8());
            p.timestamp = buffer.readInt16();
            p.flags = buffer.readInt24();
            p.length = buffer.readInt16();
            // The extension byte is optional: with no bytes left after length, extension stays
            // unset.
            if (buffer.remaining() > 0) {
                int val = buffer.readInt8();
                // Values 1 and 2 reuse the shared ONE and TWO constants; any other value, for
                // example 7, gets a new Visibility2(1, 7).
                switch (val) {
                    case 1:
                        p.extension = Visibility2.ONE;
                        break;
                    case 2:
                        p.extension = Visibility2.TWO;
                        break;
                    default:
                        p.extension = new Visibility2(1, val);
                        break;
                }
            }

            p.messageId = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeS2CPacket25(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        S2CPacket25 p = new S2CPacket25();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            // Two values are read back to back with no optional part, so byteLength comes out the
            // same for every message of this type.
            p.msgId = buffer.readInt16();
            p.i16 = buffer.readInt16();

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeEntryListPacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        ItemListMessage p = new ItemListMessage();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.headId = buffer.readInt16();
            p.bodyId = buffer.readInt16();
            p.legId = buffer.readInt16();
            p.feetId = buffer.readInt16();

            // The record count is the remaining bytes divided by five, taken once before the loop:
            // with 23 bytes left after the four ids, four records are read and the last 3 bytes
            // stay unread.
            final int n = buffer.remaining() / 5;
            p.items = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                p.items.add(RangeTripleRecord.read(buffer));
            }

            p.code = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeS2CPacket24(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        ExtendedPacket2 p = new ExtendedPacket2();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.firstValue = buffer.readInt16();
            p.secondValue = buffer.readInt16();
            p.thirdValue = Tier.fromIndex(buffer.readInt8());
            p.fourthValue = buffer.readInt16();
            p.fifthValue = buffer.readInt32();
            p.sixthValue = buffer.readInt8();
            // The seventh value is read only when bytes remain after the sixth.
            if (buffer.remaining() > 0) {
                p.seventhValue = buffer.readInt16();
            }

            p.byteSize = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeServerInfoPacketServer3(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        ConfigPacket p = new ConfigPacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.first = buffer.readInt16();
            p.second = buffer.readInt16();
            p.third = buffer.readInt32();
            p.fourth = buffer.readInt8();
            // The fifth and sixth values are each read only while bytes remain, so with data for
            // just one extra value the fifth is set and the sixth stays unset.
            if (buffer.remaining() > 0) {
                p.fifth = buffer.readInt16();
            }
            if (buffer.remaining() > 0) {
                p.sixth = buffer.readInt16();
            }

            // kind holds the byte count, which differs with how many of the optional values were
            // present.
            p.kind = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeUnequipSlotC2S(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        KeyValuePacket p = new KeyValuePacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.key = buffer.readInt16();
            // The value part is read by Span2.read, and the bytes consumed by the key and value
            // together land in count.
            p.value = Span2.read(buffer);

            p.count = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeFlaggedTierPacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        ExtendedPacket p = new ExtendedPacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.x = buffer.readInt16();
            p.y = buffer.readInt16();
            p.width = buffer.readInt24();
            p.extra = Tier.fromIndex(buffer.readInt8());
            p.flags = buffer.readInt8();
            // Any nonzero byte reads as enabled, not only 1.
            p.enabled = buffer.readInt8() != 0;

            p.version = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeWrappedRecordPacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        SingleEntryMessage p = new SingleEntryMessage();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            // The whole body is one ResourceData record; code holds how many bytes it took.
            p.entry = ResourceData.read(buffer);

            p.code = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeS2CPacket17(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        S2CPacket17 p = new S2CPacket17();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            // Chunked mode is on while the id, the info string and the entries are read, and it is
            // switched off again before the byte count. The finally block then brings back the
            // caller's flag.
            buffer.setChunkedMode(true);

            p.msgId = buffer.readInt16();
            p.info = buffer.readRemainingString();

            buffer.nextChunk();

            // Entries are counted by dividing the remaining bytes by 28, once before the loop: 60
            // bytes give two entries, with 4 bytes left unread.
            final int n = buffer.remaining() / 28;
            p.entries = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                p.entries.add(SkillRequirementPacket.read(buffer));
            }

            buffer.setChunkedMode(false);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeAuthCodePacketServer(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        AuthCodePacketServer p = new AuthCodePacketServer();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.action_code = buffer.readInt16();
            p.achh = Version2.read(buffer);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeIdPacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        IntTaggedRecord p = new IntTaggedRecord();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.value = buffer.readInt16();

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeInventoryPacketServer(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        NestedDataPacket p = new NestedDataPacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.nestedData = EntityId.read(buffer);
            // The trailing int32 is optional; without more bytes, extra stays unset.
            if (buffer.remaining() > 0) {
                p.extra = buffer.readInt32();
            }

            p.version = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeHandshakeReplyDecoder(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        ReplyMessage p = new ReplyMessage();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            // Values 1 and 2 map to the shared constants; any other value gets a new Version2.
            int value = buffer.readInt16();
            Version2 code;
            if (value != 1) {
                if (value != 2) {
                    code = new Version2(1, value);
                } else {
                    code = Version2.V2_3;
                }
            } else {
                code = Version2.V1_2;
            }
            p.replyCode = code;

            // a session key follows only for code 2
            if (code.minor == 2) {
                // The key is decoded inline with its own saved chunked flag and start position, so
                // key.count holds just the bytes of the key. p.id below covers the code and the
                // key together.
                IdCountPair key = new IdCountPair();
                boolean keyChunked = buffer.chunked;
                try {
                    final int keyStart = buffer.position;
                    key.id = buffer.readInt8();
                    key.count = buffer.position - keyStart;
                } finally {
                    buffer.setChunkedMode(keyChunked);
                }
                p.replyCodeData = key;
            }

            p.id = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodePasswordPacketServer(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        PasswordPacketServer p = new PasswordPacketServer();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.code = buffer.readInt16();
            p.count = buffer.readInt32();

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodePlayerPacketServer(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        StringPairPacket2 p = new StringPairPacket2();
        boolean chunked = buffer.chunked;
        try {

            // Two strings are read in chunked mode, key then value, with nextChunk between them;
            // this layout records no byte count.
            buffer.setChunkedMode(true);

            p.key = buffer.readRemainingString();

            buffer.nextChunk();

            p.value = buffer.readRemainingString();

            buffer.setChunkedMode(false);

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeEffectPacketServer(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        ChatMessagePacket p = new ChatMessagePacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            buffer.setChunkedMode(true);

            p.sender = buffer.readRemainingString();

            buffer.nextChunk();

            p.message = buffer.readRemainingString();

            buffer.setChunkedMode(false);

            // channel holds the bytes consumed, not a channel read from the data.
            p.channel = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeReadyPacketServer(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        PacketData2 p = new PacketData2();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            buffer.setChunkedMode(true);

            // The list starts empty, so a reader with no bytes left gives a message with no
            // entries.
            p.entries = new ArrayList<>();

            // Each pass reads one entry and then steps to the next chunk. The loop ends when
            // remaining reports nothing left, so the number of entries follows the data rather
            // than a count field.
            while (buffer.remaining() > 0) {
                p.entries.add(NameEntry.read(buffer));
                buffer.nextChunk();
            }

            buffer.setChunkedMode(false);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeTextPairPacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        TextPair p = new TextPair();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            buffer.setChunkedMode(true);

            p.first = buffer.readRemainingString();

            buffer.nextChunk();

            p.second = buffer.readRemainingString();

            buffer.setChunkedMode(false);

            // code holds the bytes consumed by both strings.
            p.code = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeStatsRecord(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        StatsRecord p = new StatsRecord();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            // The layout is fixed: an int32, an int24 and one byte, so byteLength is the same for
            // every record.
            p.idA = buffer.readInt32();
            p.idB = buffer.readInt24();
            p.flag = buffer.readInt8();

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeTokenRecord(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        PageKey p = new PageKey();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;
            // Chunked mode is not changed here, so readRemainingString reads in whatever mode the
            // caller left the reader in.
            p.pageNumber = buffer.readInt16();
            p.title = buffer.readRemainingString();
            p.pageId = buffer.position - start;
            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeDefaultPacket(Object object) {
        BinaryReader buffer = (BinaryReader) object;
        PacketData p = new PacketData();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.sessionId = buffer.readInt16();
            // As in decodeTokenRecord, the text is read in the caller's chunked mode; sequence
            // holds the bytes consumed, not a sequence number from the data.
            p.playerName = buffer.readRemainingString();

            p.sequence = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }
}
