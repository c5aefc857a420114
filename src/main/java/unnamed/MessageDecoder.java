package unnamed;

import java.util.ArrayList;

/**
 * Decodes one message from a ByteReader. The type fixed at construction picks the layout, and any
 * type outside 0..28 falls back to a msgId plus a text body.
 */
public final class MessageDecoder implements Transform {
    public final int type;

    public MessageDecoder(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object object) {
        // Every decoder below saves the reader's chunked flag and restores it in finally, so the
        // caller's mode survives even when a read throws. byteLength is the number of bytes
        // consumed from the starting position.
        switch (type) {
            case 0: {
                return this.decodeRecipePacket(object);
            }
            case 1: {
                return this.decodeServerInfoPacketServer2(object);
            }
            case 2: {
                return this.decodeCompositeRecordPacket(object);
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
                return this.decodeAuthCodePacketServer(object);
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

            default: {
                return this.decodeDefaultPacket(object);
            }
        }
    }

    private Object decodeRecipePacket(Object object) {
        ByteReader buffer = (ByteReader) object;
        RecipePacket p = new RecipePacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;
            p.userName = buffer.readInt16();
            p.data2 = IntPairMessage2.read(buffer);
            p.packetData = new ArrayList<>(4);
            // Exactly four spans are read, whatever number of bytes remains.
            for (int i = 0; i < 4; i++) {
                p.packetData.add(Span.read(buffer));
            }
            p.byteLength = buffer.position - start;
            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeServerInfoPacketServer2(Object object) {
        ByteReader buffer = (ByteReader) object;
        ServerInfoPacketServer2 p = new ServerInfoPacketServer2();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            // Chunked mode stays on from here until it is switched off just before byteLength is
            // taken.
            buffer.setChunkedMode(true);

            p.msgId = buffer.readInt16();
            p.serverInfo = buffer.readRemainingString();

            // Moves past the server-info chunk before the gold records are read.
            buffer.nextChunk();

            // Only whole 9-byte records are read. For example, 20 remaining bytes give 2 records
            // and leave 2 bytes unread.
            p.goldPackets = new ArrayList<>(buffer.remaining() / 9);
            for (int i = 0, n = buffer.remaining() / 9; i < n; i++) {
                p.goldPackets.add(GoldRecord.decode(buffer));
            }

            buffer.nextChunk();

            // The same rule applies with 14-byte records.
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
        ByteReader buffer = (ByteReader) object;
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
        ByteReader buffer = (ByteReader) object;
        HopPacketServer p = new HopPacketServer();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            // The target byte is optional; with nothing left, muliTarget stays unset.
            if (buffer.remaining() > 0) {
                p.muliTarget = IntPair2.of(buffer.readInt8());
            }

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeCorePacketServer(Object object) {
        ByteReader buffer = (ByteReader) object;
        CorePacketServer p = new CorePacketServer();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            p.id = PairPacket2.read(buffer);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeTieredPairPacket(Object object) {
        ByteReader buffer = (ByteReader) object;
        TieredPairPacket p = new TieredPairPacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            p.pair = PairPacket2.read(buffer);
            p.tier = Tier.fromIndex(buffer.readInt8());
            // trailing byte is read and ignored
            buffer.readInt8();

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodePairUpdatePacket(Object object) {
        ByteReader buffer = (ByteReader) object;
        PairUpdatePacket p = new PairUpdatePacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            p.pair = PairPacket2.read(buffer);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeTieredPairUpdatePacket(Object object) {
        ByteReader buffer = (ByteReader) object;
        TieredPairUpdatePacket p = new TieredPairUpdatePacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            p.pair = PairPacket2.read(buffer);
            p.tier = Tier.fromIndex(buffer.readInt8());
            // trailing byte is read and ignored
            buffer.readInt8();

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodePacketEquipSlot(Object object) {
        ByteReader buffer = (ByteReader) object;
        PacketEquipSlot p = new PacketEquipSlot();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            p.slotId = Tier.fromIndex(buffer.readInt8());

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeLevelupPacketServer(Object object) {
        ByteReader buffer = (ByteReader) object;
        LevelupPacketServer p = new LevelupPacketServer();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.action_code = buffer.readInt16();
            p.result_code = Tier.fromIndex(buffer.readInt8());
            p.region = buffer.readInt16();
            p.x = buffer.readInt24();
            p.y = buffer.readInt16();
            // The status byte is optional.
            if (buffer.remaining() > 0) {
                int val = buffer.readInt8();
                // Values 1 and 2 reuse the shared constants; any other value gets its own
                // instance.
                switch (val) {
                    case 1:
                        p.status = Visibility2.ONE;
                        break;
                    case 2:
                        p.status = Visibility2.TWO;
                        break;
                    default:
                        p.status = new Visibility2(1, val);
                        break;
                }
            }

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeS2CPacket25(Object object) {
        ByteReader buffer = (ByteReader) object;
        S2CPacket25 p = new S2CPacket25();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            p.i16 = buffer.readInt16();

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeEntryListPacket(Object object) {
        ByteReader buffer = (ByteReader) object;
        EntryListPacket p = new EntryListPacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            p.first = buffer.readInt16();
            p.second = buffer.readInt16();
            p.third = buffer.readInt16();

            // After the four int16 fields, the rest is read as 5-byte entries. For example, 23
            // bytes remaining at this point give 4 entries and leave 3 bytes unread.
            final int n = buffer.remaining() / 5;
            p.entries = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                p.entries.add(ListEntry.read(buffer));
            }

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeS2CPacket24(Object object) {
        ByteReader buffer = (ByteReader) object;
        S2CPacket24 p = new S2CPacket24();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            p.save = buffer.readInt16();
            p.skill_id = Tier.fromIndex(buffer.readInt8());
            p.src_id = buffer.readInt16();
            p.result = buffer.readInt32();
            p.flags = buffer.readInt8();
            // msg is read only when bytes remain after flags.
            if (buffer.remaining() > 0) {
                p.msg = buffer.readInt16();
            }

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeServerInfoPacketServer3(Object object) {
        ByteReader buffer = (ByteReader) object;
        ServerInfoPacketServer3 p = new ServerInfoPacketServer3();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.version = buffer.readInt16();
            p.flags = buffer.readInt16();
            p.itemId = buffer.readInt32();
            p.count = buffer.readInt8();
            // n and n2 are each optional, in this order, so n2 can only be present when n is.
            if (buffer.remaining() > 0) {
                p.n = buffer.readInt16();
            }
            if (buffer.remaining() > 0) {
                p.n2 = buffer.readInt16();
            }

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeUnequipSlotC2S(Object object) {
        ByteReader buffer = (ByteReader) object;
        UnequipSlotC2S p = new UnequipSlotC2S();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.code = buffer.readInt16();
            p.data = CcPacket.read(buffer);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeFlaggedTierPacket(Object object) {
        ByteReader buffer = (ByteReader) object;
        FlaggedTierPacket p = new FlaggedTierPacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            p.code = buffer.readInt16();
            p.value = buffer.readInt24();
            p.tier = Tier.fromIndex(buffer.readInt8());
            p.level = buffer.readInt8();
            p.enabled = buffer.readInt8() != 0;

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeWrappedRecordPacket(Object object) {
        ByteReader buffer = (ByteReader) object;
        WrappedRecordPacket p = new WrappedRecordPacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.record = RecordBlock.read(buffer);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeS2CPacket17(Object object) {
        ByteReader buffer = (ByteReader) object;
        S2CPacket17 p = new S2CPacket17();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            buffer.setChunkedMode(true);

            p.msgId = buffer.readInt16();
            p.info = buffer.readRemainingString();

            buffer.nextChunk();

            // Entries are 28 bytes each, and a shorter tail is left unread.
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
        ByteReader buffer = (ByteReader) object;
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
        ByteReader buffer = (ByteReader) object;
        IdPacket p = new IdPacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeInventoryPacketServer(Object object) {
        ByteReader buffer = (ByteReader) object;
        InventoryPacketServer p = new InventoryPacketServer();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.with = TargetRecord.read(buffer);
            // from_id is optional.
            if (buffer.remaining() > 0) {
                p.from_id = buffer.readInt32();
            }

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeHandshakeReplyDecoder(Object object) {
        ByteReader buffer = (ByteReader) object;
        HandshakeReplyDecoder p = new HandshakeReplyDecoder();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            // Values 1 and 2 map to the shared constants; any other value gets a new ReplyCode.
            int value = buffer.readInt16();
            ReplyCode code;
            if (value != 1) {
                if (value != 2) {
                    code = new ReplyCode(1, value);
                } else {
                    code = ReplyCode.TWO;
                }
            } else {
                code = ReplyCode.ONE;
            }
            p.code = code;

            // a session key follows only for code 2
            if (code.value == 2) {
                SessionKey key = new SessionKey();
                // The nested key saves and restores the chunked flag on its own, just like a
                // standalone record.
                boolean keyChunked = buffer.chunked;
                try {
                    final int keyStart = buffer.position;
                    key.value = buffer.readInt8();
                    key.byteLength = buffer.position - keyStart;
                } finally {
                    buffer.setChunkedMode(keyChunked);
                }
                p.sKey = key;
            }

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodePasswordPacketServer(Object object) {
        ByteReader buffer = (ByteReader) object;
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
        ByteReader buffer = (ByteReader) object;
        PlayerPacketServer p = new PlayerPacketServer();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            buffer.setChunkedMode(true);

            // The two strings are separated by a chunk boundary.
            p.firstText = buffer.readRemainingString();

            buffer.nextChunk();

            p.secondText = buffer.readRemainingString();

            buffer.setChunkedMode(false);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeEffectPacketServer(Object object) {
        ByteReader buffer = (ByteReader) object;
        EffectPacketServer p = new EffectPacketServer();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            buffer.setChunkedMode(true);

            p.exp = buffer.readRemainingString();

            buffer.nextChunk();

            p.netx = buffer.readRemainingString();

            buffer.setChunkedMode(false);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeReadyPacketServer(Object object) {
        ByteReader buffer = (ByteReader) object;
        ReadyPacketServer p = new ReadyPacketServer();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            buffer.setChunkedMode(true);

            p.lMsgs = new ArrayList<>();

            // One NameEntry is read per chunk until the input is exhausted, so an empty input
            // yields an empty list.
            while (buffer.remaining() > 0) {
                p.lMsgs.add(NameEntry.read(buffer));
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
        ByteReader buffer = (ByteReader) object;
        TextPairPacket p = new TextPairPacket();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            buffer.setChunkedMode(true);

            p.firstText = buffer.readRemainingString();

            buffer.nextChunk();

            p.secondText = buffer.readRemainingString();

            buffer.setChunkedMode(false);

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeStatsRecord(Object object) {
        ByteReader buffer = (ByteReader) object;
        StatsRecord p = new StatsRecord();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.idA = buffer.readInt32();
            p.idB = buffer.readInt24();
            p.flag = buffer.readInt8();

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    private Object decodeTokenRecord(Object object) { //ItemParamServer
        ByteReader buffer = (ByteReader) object;
        ItemParamServer p = new ItemParamServer();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;
            p.action_code = buffer.readInt16();
            p.parameter1 = buffer.readRemainingString();
            p.byteLength = buffer.position - start;
            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }

    /**
     * Fallback layout for any type without its own decoder.
     */
    private Object decodeDefaultPacket(Object object) {
        ByteReader buffer = (ByteReader) object;
        DefaultClass p = new DefaultClass();
        boolean chunked = buffer.chunked;
        try {
            final int start = buffer.position;

            p.msgId = buffer.readInt16();
            p.body = buffer.readRemainingString();

            p.byteLength = buffer.position - start;

            return p;
        } finally {
            buffer.setChunkedMode(chunked);
        }
    }
}
