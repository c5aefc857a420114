/*
 * Turns its input into a result chosen by the kind fixed at construction: kind 0 upper-cases a
 * string, kinds 1 and 2 return TRUE, and every other kind decodes one record type from a
 * BinaryReader. apply switches on kind. Kinds 3 to 18, kind 20 and any kind outside 0 to 28 decode
 * inline, while 19 and 21 to 28 call the private helpers. Each decoder saves the reader's chunked
 * flag, notes the start position, reads fields in a fixed order, and stores the number of
 * positions consumed in one int field of the record. It then restores the flag in finally, so the
 * caller's mode survives both success and failure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProtoDecoder2 implements Transform {
    /**
     * Selects the branch of apply; the field is final, so a given instance always performs the
     * same transform.
     */
    public final int kind;

    public ProtoDecoder2(int k) {
        this.kind = k;
    }

    // (ByteRecord, BinaryReader)
    private final Object readHeader(Object selfObj) {
        // The argument must be a BinaryReader or the cast throws ClassCastException, and the same
        // holds for every decoding branch in apply.
        BinaryReader br = (BinaryReader) selfObj;
        ByteRecord rec = new ByteRecord();
        boolean saved = br.chunked;
        try {
            // Reads an int16 value and then an int8 tier index turned into a Tier through
            // Tier.fromIndex; length ends up as the positions both reads took together.
            int s = br.position;
            rec.value = br.readInt16();
            rec.tier = Tier.fromIndex(br.readInt8());
            rec.length = br.position - s;
        } finally {
            br.setChunkedMode(saved);
        }
        return rec;
    }

    // (RefValue, BinaryReader)
    private final Object readWrapper(Object selfObj) {
        BinaryReader br = (BinaryReader) selfObj;
        RefValue wrapper = new RefValue();
        boolean saved = br.chunked;
        try {
            int s = br.position;
            int p = br.readInt8();
            // Code 0 maps to the shared IntPair7.FIRST_PAIR and code 1 to SECOND_PAIR; any other
            // code, such as 5, gets a fresh IntPair7(1, 5), so only 0 and 1 yield the shared
            // objects.
            wrapper.ref = p != 0 ? (p != 1 ? new IntPair7(1, p) : IntPair7.SECOND_PAIR) : IntPair7.FIRST_PAIR;
            wrapper.tag = br.position - s;
        } finally {
            br.setChunkedMode(saved);
        }
        return wrapper;
    }

    // (ValueData, BinaryReader)
    private final Object readVarintRecord(Object selfObj) {
        BinaryReader br = (BinaryReader) selfObj;
        ValueData record = new ValueData();
        boolean saved = br.chunked;
        try {
            int s = br.position;
            record.amount = br.readInt8();
            // id receives the consumed length, not a value read from the stream; the following
            // helpers likewise put the length into value, flags, tag or index.
            record.id = br.position - s;
        } finally {
            br.setChunkedMode(saved);
        }
        return record;
    }

    // (OptionalIntPayload, BinaryReader)
    private final Object readStringRecord(Object selfObj) {
        BinaryReader br = (BinaryReader) selfObj;
        OptionalIntPayload record = new OptionalIntPayload();
        boolean saved = br.chunked;
        try {
            int s = br.position;
            record.optionalValue = br.readInt32();
            record.value = br.position - s;
        } finally {
            br.setChunkedMode(saved);
        }
        return record;
    }

    // (RangeValue, BinaryReader)
    private final Object readBytesPair(Object selfObj) {
        BinaryReader br = (BinaryReader) selfObj;
        RangeValue record = new RangeValue();
        boolean saved = br.chunked;
        try {
            int s = br.position;
            record.minimum = br.readInt16();
            record.maximum = br.readInt8();
            // minimum is read as an int16 and maximum as an int8, so flags ends up as the combined
            // size of both reads.
            record.flags = br.position - s;
        } finally {
            br.setChunkedMode(saved);
        }
        return record;
    }

    // (SingleValuePacket, BinaryReader)
    private final Object readIntRecord(Object selfObj) {
        BinaryReader br = (BinaryReader) selfObj;
        SingleValuePacket record = new SingleValuePacket();
        boolean saved = br.chunked;
        try {
            int s = br.position;
            record.value = br.readInt8();
            record.tag = br.position - s;
        } finally {
            br.setChunkedMode(saved);
        }
        return record;
    }

    // (ActionTargetPacket, BinaryReader)
    private final Object readMessageRecord(Object selfObj) {
        BinaryReader br = (BinaryReader) selfObj;
        ActionTargetPacket record = new ActionTargetPacket();
        boolean saved = br.chunked;
        try {
            int s = br.position;
            record.actionData = PairPacket2.read(br);
            // The int8 after the PairPacket2 is read only to move past it, and its value is
            // dropped, though it still counts toward index.
            br.readInt8();
            record.index = br.position - s;
        } finally {
            br.setChunkedMode(saved);
        }
        return record;
    }

    // (FlaggedRecord, BinaryReader)
    private final Object readFlaggedRecord(Object selfObj) {
        BinaryReader br = (BinaryReader) selfObj;
        FlaggedRecord record = new FlaggedRecord();
        boolean saved = br.chunked;
        try {
            int s = br.position;
            record.code = br.readInt16();
            record.kind = br.readInt8();
            // Any non-zero byte counts as flagged, so 1 and 255 both give true and only 0 gives
            // false.
            record.flagged = br.readInt8() != 0;
            record.extra = br.readInt24();
            record.length = br.position - s;
        } finally {
            br.setChunkedMode(saved);
        }
        return record;
    }

    // (ListRecord, BinaryReader)
    private final Object readListRecord(Object selfObj) {
        BinaryReader br = (BinaryReader) selfObj;
        ListRecord record = new ListRecord();
        boolean saved = br.chunked;
        try {
            int s = br.position;
            // The item count is remaining() divided by 4, rounded down, so 10 remaining gives 2
            // items; each item then reads a PairPacket2 followed by an int16.
            int count = br.remaining() / 4;
            record.items = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                ArrayList items = record.items;
                ItemSlot item = new ItemSlot();
                // Each item saves and restores chunked mode around its own read, so the outer mode
                // is back in place between items and after the loop.
                boolean s2 = br.chunked;
                try {
                    int s3 = br.position;
                    item.item = PairPacket2.read(br);
                    item.amount = br.readInt16();
                    item.slot = br.position - s3;
                } finally {
                    br.setChunkedMode(s2);
                }
                items.add(item);
            }
            record.length = br.position - s;
        } finally {
            br.setChunkedMode(saved);
        }
        return record;
    }

    @Override
    public final Object apply(Object target) {
        switch (this.kind) {
            case 0:
                // Upper-cases with the default locale through String.toUpperCase(); a null target
                // throws NullPointerException here.
                return ((String) target).toUpperCase();
            case 1: {
                String text = (String) target;
                int stability = StringFilterHost.stability;
                // Kind 1 returns Boolean.TRUE for any string, and kind 2 below does the same for
                // any list; neither inspects its argument.
                return Boolean.TRUE;
            }
            case 2: {
                List pairs = (List) target;
                int stability = ListFilterHost.stability;
                return Boolean.TRUE;
            }
            case 3: {
                // (CaseRecord, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                CaseRecord record = new CaseRecord();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    int p = br.readInt16();
                    // Codes 1, 2, 3, 5, 6 and 7 map to shared IntPair8 constants; any other code,
                    // including 0 and 4, becomes a new IntPair8(1, code).
                    IntPair8 pair = p != 1 ? (p != 2 ? (p != 3 ? (p != 5 ? (p != 6 ? (p != 7 ? new IntPair8(1, p) : IntPair8.PAIR_7_7) : IntPair8.PAIR_6_6) : IntPair8.PAIR_5_5) : IntPair8.PAIR_4_3) : IntPair8.PAIR_3_2) : IntPair8.PAIR_2_1;
                    record.kind = pair;
                    // The body type is picked by pair.second, not by the raw code; seconds 0, 4, 8
                    // and 9 leave body null and consume nothing more.
                    switch (pair.second) {
                        case 0:
                            record.body = null;
                            break;
                        case 1: {
                            IdHolder body = new IdHolder();
                            boolean s2 = br.chunked;
                            try {
                                int s3 = br.position;
                                // The string is read only to advance the reader. The holder keeps
                                // just the number of positions it took, and cases 2, 3, 5, 6 and 7
                                // do the same with other holder types.
                                br.readRemainingString();
                                body.id = br.position - s3;
                            } finally {
                                br.setChunkedMode(s2);
                            }
                            record.body = body;
                            break;
                        }
                        case 2: {
                            OneofBody2 body2 = new OneofBody2();
                            boolean s4 = br.chunked;
                            try {
                                int s5 = br.position;
                                br.readRemainingString();
                                body2.length = br.position - s5;
                            } finally {
                                br.setChunkedMode(s4);
                            }
                            record.body = body2;
                            break;
                        }
                        case 3: {
                            IntValue2 body3 = new IntValue2();
                            boolean s6 = br.chunked;
                            try {
                                int s7 = br.position;
                                br.readRemainingString();
                                body3.value = br.position - s7;
                            } finally {
                                br.setChunkedMode(s6);
                            }
                            record.body = body3;
                            break;
                        }
                        case 4:
                            record.body = null;
                            break;
                        case 5: {
                            OneofBody5 body4 = new OneofBody5();
                            boolean s8 = br.chunked;
                            try {
                                int s9 = br.position;
                                br.readRemainingString();
                                body4.length = br.position - s9;
                            } finally {
                                br.setChunkedMode(s8);
                            }
                            record.body = body4;
                            break;
                        }
                        case 6: {
                            IntValueBox body5 = new IntValueBox();
                            boolean s10 = br.chunked;
                            try {
                                int s11 = br.position;
                                br.readRemainingString();
                                body5.value = br.position - s11;
                            } finally {
                                br.setChunkedMode(s10);
                            }
                            record.body = body5;
                            break;
                        }
                        case 7: {
                            IntValueHolder body6 = new IntValueHolder();
                            boolean s12 = br.chunked;
                            try {
                                int s13 = br.position;
                                br.readRemainingString();
                                body6.value = br.position - s13;
                            } finally {
                                br.setChunkedMode(s12);
                            }
                            record.body = body6;
                            break;
                        }
                        case 8:
                            record.body = null;
                            break;
                        case 9:
                            record.body = null;
                            break;
                        default: {
                            SeriesKey body7 = new SeriesKey();
                            boolean s14 = br.chunked;
                            try {
                                int s15 = br.position;
                                // A second not matched above reads an int8 label before the
                                // trailing string, so index covers both reads.
                                body7.label = br.readInt8();
                                br.readRemainingString();
                                body7.index = br.position - s15;
                            } finally {
                                br.setChunkedMode(s14);
                            }
                            record.body = body7;
                            break;
                        }
                    }
                    // length spans everything from the start position: the int16 code plus any
                    // body read.
                    record.length = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return record;
            }
            case 4: {
                // (TradeRequestPacket, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                TradeRequestPacket pkt = new TradeRequestPacket();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    pkt.sequence = br.readInt16();
                    pkt.header = PairPacket2.read(br);
                    // The trailing int8 becomes a tier through Tier.fromIndex, as in readHeader;
                    // kind 6 below reads the same int16, PairPacket2 and tier layout.
                    pkt.body = Tier.fromIndex(br.readInt8());
                    pkt.kind = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return pkt;
            }
            case 5: {
                // (IntAndRecordPacket, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                IntAndRecordPacket result = new IntAndRecordPacket();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    result.first = br.readInt16();
                    result.pair = PairPacket2.read(br);
                    result.length = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return result;
            }
            case 6: {
                // (PlayerKey, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                PlayerKey pk = new PlayerKey();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    pk.count = br.readInt16();
                    pk.name = PairPacket2.read(br);
                    pk.rank = Tier.fromIndex(br.readInt8());
                    pk.index = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return pk;
            }
            case 7: {
                // (IntPairMessage3, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                IntPairMessage3 result = new IntPairMessage3();
                boolean saved2 = br.chunked;
                try {
                    int s3 = br.position;
                    result.firstValue = br.readInt16();
                    // An int16 followed by an int32; kindValue receives the consumed length of
                    // both.
                    result.secondValue = br.readInt32();
                    result.kindValue = br.position - s3;
                } finally {
                    br.setChunkedMode(saved2);
                }
                return result;
            }
            case 8: {
                // (TableRecord, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                TableRecord record = new TableRecord();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    // The whole table is read in chunked mode, with nextChunk between title,
                    // width, height, spans and events; the mode is switched off before the length
                    // is taken, and then restored to the caller's value in finally.
                    br.setChunkedMode(true);
                    record.title = br.readRemainingString();
                    br.nextChunk();
                    record.width = br.readInt32();
                    br.nextChunk();
                    record.height = br.readInt32();
                    br.nextChunk();
                    // The span count is remaining() divided by 6, rounded down, so 20 remaining
                    // gives 3 spans; the event count below divides by 5 instead.
                    int spanCount = br.remaining() / 6;
                    record.spans = new ArrayList(spanCount);
                    for (int i = 0; i < spanCount; i++) {
                        record.spans.add(Span.read(br));
                    }
                    br.nextChunk();
                    int eventCount = br.remaining() / 5;
                    record.events = new ArrayList(eventCount);
                    for (int i2 = 0; i2 < eventCount; i2++) {
                        record.events.add(EventArgs.read(br));
                    }
                    br.setChunkedMode(false);
                    record.length = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return record;
            }
            case 9: {
                // (OneofRecord2, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                OneofRecord2 record = new OneofRecord2();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    // Like kind 8, this branch reads in chunked mode and switches it off again
                    // before measuring the length.
                    br.setChunkedMode(true);
                    int p = br.readInt16();
                    // Codes 1 to 6 map in order to IntPair15.TYPE_2 through TYPE_7; any other
                    // code, such as 0 or 9, becomes a new IntPair15(1, code).
                    IntPair15 pair = p != 1 ? (p != 2 ? (p != 3 ? (p != 4 ? (p != 5 ? (p != 6 ? new IntPair15(1, p) : IntPair15.TYPE_7) : IntPair15.TYPE_6) : IntPair15.TYPE_5) : IntPair15.TYPE_4) : IntPair15.TYPE_3) : IntPair15.TYPE_2;
                    record.kind = pair;
                    // Seconds 1 to 4, and any unmatched second, keep only a string length; 5 and 6
                    // hand the reader to nested list parsers; 0, 7, 8 and 9 leave body null.
                    switch (pair.second) {
                        case 0:
                            record.body = null;
                            break;
                        case 1: {
                            IntKey2 body = new IntKey2();
                            boolean s2 = br.chunked;
                            try {
                                int s3 = br.position;
                                br.readRemainingString();
                                body.value = br.position - s3;
                            } finally {
                                br.setChunkedMode(s2);
                            }
                            record.body = body;
                            break;
                        }
                        case 2: {
                            IntValueKey body2 = new IntValueKey();
                            boolean s4 = br.chunked;
                            try {
                                int s5 = br.position;
                                br.readRemainingString();
                                body2.value = br.position - s5;
                            } finally {
                                br.setChunkedMode(s4);
                            }
                            record.body = body2;
                            break;
                        }
                        case 3: {
                            IntKey3 body3 = new IntKey3();
                            boolean s6 = br.chunked;
                            try {
                                int s7 = br.position;
                                br.readRemainingString();
                                body3.id = br.position - s7;
                            } finally {
                                br.setChunkedMode(s6);
                            }
                            record.body = body3;
                            break;
                        }
                        case 4: {
                            IntKey4 body4 = new IntKey4();
                            boolean s8 = br.chunked;
                            try {
                                int s9 = br.position;
                                br.readRemainingString();
                                body4.value = br.position - s9;
                            } finally {
                                br.setChunkedMode(s8);
                            }
                            record.body = body4;
                            break;
                        }
                        case 5:
                            // The nested parsers read from the same reader at its current
                            // position, so whatever they consume is counted in record.length.
                            record.body = ItemListPacket3.read(br);
                            break;
                        case 6:
                            record.body = ItemList.parse(br);
                            break;
                        case 7:
                            record.body = null;
                            break;
                        case 8:
                            record.body = null;
                            break;
                        case 9:
                            record.body = null;
                            break;
                        default: {
                            IntKey body5 = new IntKey();
                            boolean s10 = br.chunked;
                            try {
                                int s11 = br.position;
                                br.readRemainingString();
                                body5.value = br.position - s11;
                            } finally {
                                br.setChunkedMode(s10);
                            }
                            record.body = body5;
                            break;
                        }
                    }
                    br.setChunkedMode(false);
                    record.length = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return record;
            }
            case 10: {
                // (ObjectListValue, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                ObjectListValue record = new ObjectListValue();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    // The loop runs remaining() divided by 5 times, rounded down, so 12 remaining
                    // gives two EventArgs.read calls.
                    int count = br.remaining() / 5;
                    record.items = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        record.items.add(EventArgs.read(br));
                    }
                    record.tag = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return record;
            }
            case 11: {
                // (NullableValuePacket, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                NullableValuePacket pkt = new NullableValuePacket();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    // optionalValue is read only when something remains; otherwise it keeps the
                    // value it had after construction.
                    if (br.remaining() > 0) {
                        pkt.optionalValue = br.readInt16();
                    }
                    // When no int16 was read, readRemainingString runs instead, and offset then
                    // counts whatever that call consumed.
                    if (br.position == s) {
                        br.readRemainingString();
                    }
                    pkt.offset = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return pkt;
            }
            case 12: {
                // (CompositePacket, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                CompositePacket record = new CompositePacket();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    // A fixed EventArgs header and an IntPairMessage2 footer come first; only what
                    // remains after them is divided by 5 to size the entry list.
                    record.header = EventArgs.read(br);
                    record.footer = IntPairMessage2.read(br);
                    int count = br.remaining() / 5;
                    record.entries = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        record.entries.add(EventArgs.read(br));
                    }
                    record.size = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return record;
            }
            case 13: {
                // (EntityListPacket, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                EntityListPacket pkt = new EntityListPacket();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    pkt.header = PairPacket2.read(br);
                    // The entry count is taken after the PairPacket2 header, so the header's size
                    // does not inflate it.
                    int count = br.remaining() / 5;
                    pkt.entries = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        pkt.entries.add(EventArgs.read(br));
                    }
                    pkt.count = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return pkt;
            }
            case 14: {
                // (PayloadRecord, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                PayloadRecord record = new PayloadRecord();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    record.payload = StatusMessage.parse(br);
                    record.version = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return record;
            }
            case 15: {
                // (ItemListPacket2, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                ItemListPacket2 pkt = new ItemListPacket2();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    pkt.count = br.readInt16();
                    pkt.slot = br.readInt32();
                    pkt.header = IntPairMessage2.read(br);
                    // The fixed part is an int16 count, an int32 slot and an IntPairMessage2, and
                    // the list loop sizes itself from whatever remains after those.
                    int count = br.remaining() / 5;
                    pkt.entries = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        pkt.entries.add(EventArgs.read(br));
                    }
                    pkt.id = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return pkt;
            }
            case 16: {
                // (EmptyPacket, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                EmptyPacket pkt = new EmptyPacket();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    // The unsigned byte is consumed and discarded; EmptyPacket keeps only how many
                    // positions it took.
                    br.readUnsignedByte();
                    pkt.byteSize = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return pkt;
            }
            case 17: {
                // (IntMessage, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                IntMessage record = new IntMessage();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    record.value = br.readInt32();
                    record.length = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return record;
            }
            case 18: {
                // (QuestionnairePacket, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                QuestionnairePacket pkt = new QuestionnairePacket();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    br.setChunkedMode(true);
                    // The first chunk holds an int24 stage, an int8 mode and an int16 level; each
                    // of the three strings that follow starts after a nextChunk.
                    pkt.stage = br.readInt24();
                    pkt.mode = br.readInt8();
                    pkt.level = br.readInt16();
                    br.nextChunk();
                    pkt.questions = new ArrayList(3);
                    for (int i = 0; i < 3; i++) {
                        pkt.questions.add(br.readRemainingString());
                        // nextChunk runs only between questions, twice in all, so the reader is
                        // not moved past the chunk of the last string.
                        if (i + 1 < 3) {
                            br.nextChunk();
                        }
                    }
                    br.setChunkedMode(false);
                    pkt.byteLength = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return pkt;
            }
            case 19:
                // Kinds 19 and 21 to 28 delegate to the private helpers above, which follow the
                // same save, read, measure and restore pattern.
                return readWrapper(target);
            case 20: {
                // (SimpleField, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                SimpleField field = new SimpleField();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    field.value = br.readInt16();
                    field.length = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return field;
            }
            case 21:
                return readVarintRecord(target);
            case 22:
                return readStringRecord(target);
            case 23:
                return readBytesPair(target);
            case 24:
                return readIntRecord(target);
            case 25:
                return readHeader(target);
            case 26:
                return readMessageRecord(target);
            case 27:
                return readFlaggedRecord(target);
            case 28:
                return readListRecord(target);
            default: {
                // (ListTagD, BinaryReader)
                BinaryReader br = (BinaryReader) target;
                ListTagD record = new ListTagD();
                boolean saved = br.chunked;
                try {
                    int s = br.position;
                    // Reached by any kind not matched above, including negative values and those
                    // from 29 up; it reads IntRangeMessage entries, counted as remaining() divided
                    // by 5.
                    int count = br.remaining() / 5;
                    record.items = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        record.items.add(IntRangeMessage.readFrom(br));
                    }
                    record.count = br.position - s;
                } finally {
                    br.setChunkedMode(saved);
                }
                return record;
            }
        }
    }
}
