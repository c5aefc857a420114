/*
 * Turns the bytes at a BinaryReader's position into one packet object, with the type picked by
 * kind. Each branch, the two private helpers included, saves the reader's chunked flag, notes the
 * start position, and reads fields in wire order. It then stores position minus start in a field
 * of the result, so reading from 40 to 47 stores 7; which field holds that count varies by type.
 * The finally block restores the flag even when a read throws, but the position stays where
 * reading stopped. Kinds 16, 18, 19 and 28 switch chunked mode on and call nextChunk between
 * sections.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Decodes one message type from a {@link BinaryReader}; the type is selected by {@code kind}.
 */
public final class ProtoDecoder implements Transform {

    /**
     * Values 0 to 28 each select a branch of apply; every other value, negatives included, decodes
     * a CompositeOp.
     */
    public final int kind;

    public ProtoDecoder(final int kind) {
        this.kind = kind;
    }

    /**
     * Reads one ObjectBody into a SubPacket and stores the bytes it used in kind; kinds 7 and 20
     * use the same layout with other result types.
     */
    private Object decodeResult(final Object sk) {
        final BinaryReader reader = (BinaryReader) sk;
        final SubPacket subPacket = new SubPacket();
        // The mode is saved before any read, so a failed read still leaves the reader's chunked
        // mode as it was on entry.
        final boolean chunked = reader.chunked;

        try {
            final int offset = reader.position;
            subPacket.payload = ObjectBody.read(reader);
            subPacket.kind = reader.position - offset;
        } finally {
            reader.setChunkedMode(chunked);
        }

        return subPacket;
    }

    /**
     * Decodes four sections in order: a Record list, an EncodedRecord list, a BoundedStringMessage
     * list read until its section is empty, and up to two trailing int16 values.
     */
    private Object decodeMessage(final Object sk) {
        final BinaryReader reader = (BinaryReader) sk;
        final BatchUpdate batch = new BatchUpdate();
        final boolean chunked = reader.chunked;

        try {
            final int offset = reader.position;

            reader.setChunkedMode(true);
            // The count is the remaining bytes divided by 4 using integer division, so 10
            // remaining bytes give n = 2; the list is presized to that count.
            int n = reader.remaining() / 4;
            batch.records = new ArrayList<>(n);

            int i;
            for(i = 0; i < n; ++i) {
                batch.records.add(Record.read(reader));
            }

            // nextChunk is called between sections, before the next remaining() is taken for the
            // following list.
            reader.nextChunk();

            // Same rule with a divisor of 9: 27 remaining bytes give 3 EncodedRecord entries.
            n = reader.remaining() / 9;
            batch.encodedRecords = new ArrayList<>(n);

            for(i = 0; i < n; ++i) {
                batch.encodedRecords.add(EncodedRecord.read(reader));
            }

            reader.nextChunk();
            batch.messages = new ArrayList<>();

            // Reads until no bytes remain, so an empty section gives an empty list rather than
            // null.
            while(reader.remaining() > 0) {
                batch.messages.add(BoundedStringMessage.read(reader));
            }

            reader.nextChunk();

            // firstValue and secondValue are optional: each is read only if bytes remain, and
            // otherwise keeps its default.
            if (reader.remaining() > 0) {
                batch.firstValue = reader.readInt16();
            }

            if (reader.remaining() > 0) {
                batch.secondValue = reader.readInt16();
            }

            // Chunked mode is turned off before revision takes the byte count, as in kinds 16, 18
            // and 19; finally then restores the caller's setting.
            reader.setChunkedMode(false);
            batch.revision = reader.position - offset;
        } finally {
            reader.setChunkedMode(chunked);
        }

        return batch;
    }

    @Override
    public final Object apply(final Object sk) {
        int code;
        ProtocolVersion version;

        // apply reads no instance state except kind, so one decoder can serve any number of
        // readers.
        switch (this.kind) {
            case 0:
                BinaryReader reader = (BinaryReader) sk;
                final UseSkillPacket useSkillPacket = new UseSkillPacket();
                final boolean useSkillChunked = reader.chunked;

                try {
                    int offset = reader.position;
                    useSkillPacket.skill = EntityId.read(reader);

                    // targetId and extra are optional trailers, each read only while bytes remain;
                    // a message that ends after skill leaves both at their defaults.
                    if (reader.remaining() > 0) {
                        useSkillPacket.targetId = reader.readInt32();
                    }

                    if (reader.remaining() > 0) {
                        useSkillPacket.extra = ResourceRecord.read(reader);
                    }

                    useSkillPacket.size = reader.position - offset;
                } finally {
                    reader.setChunkedMode(useSkillChunked);
                }

                return useSkillPacket;

            case 1:
                reader = (BinaryReader) sk;
                final AlreadyInPartyReply alreadyInPartyReply = new AlreadyInPartyReply();
                final boolean replyChunked = reader.chunked;

                try {
                    int offset = reader.position;
                    // Byte codes 0, 1 and 2 reuse shared ProtocolVersion constants; any other code
                    // gets a new ProtocolVersion(1, code), so unknown codes still decode.
                    code = reader.readInt8();
                    switch (code) {
                        case 0:
                            version = ProtocolVersion.FIRST;
                            break;
                        case 1:
                            version = ProtocolVersion.SECOND;
                            break;
                        case 2:
                            version = ProtocolVersion.THIRD;
                            break;

                        default:
                            version = new ProtocolVersion(1, code);
                    }
                    alreadyInPartyReply.replyCode = version;
                    // version.minor picks the body: 0 reads an IdNamePair and 1 reads an AlreadyInYourPartyData.
                    // Any other minor reads nothing more and leaves replyCodeData unset.
                    switch (version.minor) {
                        case 0:
                            final IdNamePair idNamePair = new IdNamePair();
                            final boolean innerChunked1 = reader.chunked;

                            try {
                                final int nameOffset = reader.position;
                                idNamePair.name = reader.readRemainingString();
                                // id receives the number of bytes the name used, not a value from
                                // the stream.
                                idNamePair.id = reader.position - nameOffset;
                            } finally {
                                reader.setChunkedMode(innerChunked1);
                            }

                            alreadyInPartyReply.replyCodeData = idNamePair;
                            break;

                        case 1:
                            final AlreadyInYourPartyData textReply = new AlreadyInYourPartyData();
                            final boolean innerChunked2 = reader.chunked;

                            try {
                                final int textOffset = reader.position;
                                textReply.name = reader.readRemainingString();
                                // length likewise receives the bytes the name used.
                                textReply.length = reader.position - textOffset;
                            } finally {
                                reader.setChunkedMode(innerChunked2);
                            }

                            alreadyInPartyReply.replyCodeData = textReply;
                    }

                    // sequence is the byte count of the whole reply, code byte and body included.
                    alreadyInPartyReply.sequence = reader.position - offset;
                } finally {
                    reader.setChunkedMode(replyChunked);
                }

                return alreadyInPartyReply;

            case 2:
                reader = (BinaryReader) sk;
                final RosterEvent rosterEvent = new RosterEvent();
                final boolean rosterChunked = reader.chunked;

                try {
                    int offset = reader.position;
                    // A count byte comes first, followed by that many CompositeRecord entries; a
                    // count of 0 gives an empty list.
                    rosterEvent.count = reader.readInt8();
                    rosterEvent.entries = new ArrayList<>(rosterEvent.count);

                    for(int i = 0; i < rosterEvent.count; ++i) {
                        rosterEvent.entries.add(CompositeRecord.read(reader));
                    }

                    rosterEvent.length = reader.position - offset;
                } finally {
                    reader.setChunkedMode(rosterChunked);
                }

                return rosterEvent;

            case 3:
                reader = (BinaryReader) sk;
                final PlayerEvent playerEvent = new PlayerEvent();
                final boolean playerEventChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    playerEvent.id = reader.readInt8();
                    playerEvent.length = reader.position - offset;
                } finally {
                    reader.setChunkedMode(playerEventChunked);
                }

                return playerEvent;

            case 4:
                reader = (BinaryReader) sk;
                final ChatMessage messageMessage = new ChatMessage();
                final boolean chatChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // Codes 0 and 1 map to IndexPair.FIRST and SECOND; any other code becomes new
                    // IndexPair(1, code). The int16 index and then the text follow.
                    code = reader.readInt8();
                    switch (code) {
                        case 0:
                            messageMessage.header = IndexPair.FIRST;
                            break;
                        case 1:
                            messageMessage.header = IndexPair.SECOND;
                            break;

                        default:
                            messageMessage.header = new IndexPair(1, code);
                    }

                    messageMessage.index = reader.readInt16();
                    messageMessage.text = reader.readRemainingString();
                    messageMessage.tag = reader.position - offset;
                } finally {
                    reader.setChunkedMode(chatChunked);
                }

                return messageMessage;

            case 5:
                reader = (BinaryReader) sk;
                final ListPacketField listPacketField = new ListPacketField();
                final boolean listChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // The entry count is the remaining bytes divided by 7, so 21 bytes give 3
                    // TriValue entries; the division drops any remainder.
                    final int n = reader.remaining() / 7;
                    listPacketField.items = new ArrayList<>(n);

                    for(int i = 0; i < n; ++i) {
                        listPacketField.items.add(TriValue.read(reader));
                    }

                    listPacketField.id = reader.position - offset;
                } finally {
                    reader.setChunkedMode(listChunked);
                }

                return listPacketField;

            case 6:
                reader = (BinaryReader) sk;
                final PartyChange partyChange = new PartyChange();
                final boolean partyChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // memberId comes before the name, and the name is read last.
                    partyChange.memberId = reader.readInt16();
                    partyChange.name = reader.readRemainingString();
                    partyChange.length = reader.position - offset;
                } finally {
                    reader.setChunkedMode(partyChunked);
                }

                return partyChange;

            case 7:
                reader = (BinaryReader) sk;
                final StatusPacket statusPacket = new StatusPacket();
                final boolean statusChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // Same layout as decodeResult: one ObjectBody and its byte count, here stored
                    // in version.
                    statusPacket.body = ObjectBody.read(reader);
                    statusPacket.version = reader.position - offset;
                } finally {
                    reader.setChunkedMode(statusChunked);
                }

                return statusPacket;

            case 8:
                reader = (BinaryReader) sk;
                final StringNode stringNode = new StringNode();
                final boolean stringNodeChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // Kinds 8, 10 and 11 share this layout: one string and its byte count,
                    // differing only in result type and field names.
                    stringNode.value = reader.readRemainingString();
                    stringNode.code = reader.position - offset;
                } finally {
                    reader.setChunkedMode(stringNodeChunked);
                }

                return stringNode;

            case 9:
                reader = (BinaryReader) sk;
                final ResourcePacket resourcePacket = new ResourcePacket();
                final boolean resourceChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // Fixed layout in wire order: int16, int16, int24, then one byte each for tier
                    // index, flags and enabled, then the int16 last.
                    resourcePacket.first = reader.readInt16();
                    resourcePacket.second = reader.readInt16();
                    resourcePacket.third = reader.readInt24();
                    resourcePacket.tier = Tier.fromIndex(reader.readInt8());
                    resourcePacket.flags = reader.readInt8();
                    // Any nonzero byte counts as enabled; only 0 is false.
                    resourcePacket.enabled = reader.readInt8() != 0;
                    resourcePacket.last = reader.readInt16();
                    resourcePacket.length = reader.position - offset;
                } finally {
                    reader.setChunkedMode(resourceChunked);
                }

                return resourcePacket;

            case 10:
                reader = (BinaryReader) sk;
                final StringValuePacket stringValuePacket = new StringValuePacket();
                final boolean stringValueChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    stringValuePacket.text = reader.readRemainingString();
                    stringValuePacket.code = reader.position - offset;
                } finally {
                    reader.setChunkedMode(stringValueChunked);
                }

                return stringValuePacket;

            case 11:
                reader = (BinaryReader) sk;
                final StringPacket stringPacket = new StringPacket();
                final boolean stringPacketChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    stringPacket.text = reader.readRemainingString();
                    stringPacket.id = reader.position - offset;
                } finally {
                    reader.setChunkedMode(stringPacketChunked);
                }

                return stringPacket;

            case 12:
                reader = (BinaryReader) sk;
                final ValuePacket2 valuePacket = new ValuePacket2();
                final boolean valueChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // value is a single int16, and byteSize is the bytes it used.
                    valuePacket.value = reader.readInt16();
                    valuePacket.byteSize = reader.position - offset;
                } finally {
                    reader.setChunkedMode(valueChunked);
                }

                return valuePacket;
            case 13:
                reader = (BinaryReader) sk;
                final IntValuePacket4 intValuePacket4 = new IntValuePacket4();
                final boolean intValueChunked = reader.chunked;

                try {
                    final int i = reader.position;
                    // extra takes the int32 from the stream, and value takes the bytes consumed.
                    intValuePacket4.extra = reader.readInt32();
                    intValuePacket4.value = reader.position - i;
                } finally {
                    reader.setChunkedMode(intValueChunked);
                }

                return intValuePacket4;
            case 14:
                reader = (BinaryReader) sk;
                final TypedElement typedElement = new TypedElement();
                final boolean typedElementChunked = reader.chunked;

                try {
                    int offset = reader.position;
                    // The code is an int16. Codes 1 to 8 map to LEVEL_2 through LEVEL_9, so 3
                    // gives LEVEL_4; 0 and every other code build a new Level(1, code).
                    code = reader.readInt16();
                    switch (code) {
                        case 1:
                            typedElement.payload = Level.LEVEL_2;
                            break;
                        case 2:
                            typedElement.payload = Level.LEVEL_3;
                            break;
                        case 3:
                            typedElement.payload = Level.LEVEL_4;
                            break;
                        case 4:
                            typedElement.payload = Level.LEVEL_5;
                            break;
                        case 5:
                            typedElement.payload = Level.LEVEL_6;
                            break;
                        case 6:
                            typedElement.payload = Level.LEVEL_7;
                            break;
                        case 7:
                            typedElement.payload = Level.LEVEL_8;
                            break;
                        case 8:
                            typedElement.payload = Level.LEVEL_9;
                            break;
                        default:
                            typedElement.payload = new Level(1, code);
                    }

                    typedElement.tag = reader.position - offset;
                } finally {
                    reader.setChunkedMode(typedElementChunked);
                }

                return typedElement;

            case 15:
                reader = (BinaryReader) sk;
                final NamedValuePacket namedValuePacket = new NamedValuePacket();
                final boolean namedValueChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    namedValuePacket.number = reader.readInt16();
                    // number is read before name.
                    namedValuePacket.name = reader.readRemainingString();
                    namedValuePacket.size = reader.position - offset;
                } finally {
                    reader.setChunkedMode(namedValueChunked);
                }

                return namedValuePacket;

            case 16:
                reader = (BinaryReader) sk;
                final QuestListPacket questListPacket = new QuestListPacket();
                final boolean questListChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // The header section holds count, level and three rewards; nextChunk then
                    // moves to the per-entry sections.
                    reader.setChunkedMode(true);
                    questListPacket.count = reader.readInt8();
                    questListPacket.level = reader.readInt16();
                    questListPacket.rewardA = reader.readInt16();
                    questListPacket.rewardB = reader.readInt16();
                    questListPacket.rewardC = reader.readInt16();
                    reader.nextChunk();
                    // Exactly count entries are read, each a NamedPacket with an int16 code and
                    // then its text, and nextChunk follows each entry.
                    questListPacket.questEntries = new ArrayList<>(questListPacket.count);

                    for(int i = 0; i < questListPacket.count; ++i) {
                        final NamedPacket namedPacket = new NamedPacket();
                        // Chunked is already true here, so this inner save and restore keeps it on
                        // for the next entry.
                        final boolean entryChunked = reader.chunked;

                        try {
                            final int entryOffset = reader.position;
                            namedPacket.code = reader.readInt16();
                            namedPacket.text = reader.readRemainingString();
                            namedPacket.byteLength = reader.position - entryOffset;
                        } finally {
                            reader.setChunkedMode(entryChunked);
                        }

                        questListPacket.questEntries.add(namedPacket);
                        reader.nextChunk();
                    }

                    questListPacket.extras = new ArrayList<>();

                    // After the counted entries, TypedEntry items are read one section at a time
                    // until no bytes remain; extras is empty, not null, when nothing follows.
                    while(reader.remaining() > 0) {
                        questListPacket.extras.add(TypedEntry.read(reader));
                        reader.nextChunk();
                    }

                    reader.setChunkedMode(false);
                    questListPacket.id = reader.position - offset;
                } finally {
                    reader.setChunkedMode(questListChunked);
                }

                return questListPacket;

            case 17:
                reader = (BinaryReader) sk;
                final RemovalEvent removalEvent = new RemovalEvent();
                final boolean removalChunked = reader.chunked;

                try {
                    final int i = reader.position;
                    // index is a single int16, and length is the bytes it used.
                    removalEvent.index = reader.readInt16();
                    removalEvent.length = reader.position - i;
                } finally {
                    reader.setChunkedMode(removalChunked);
                }

                return removalEvent;

            case 18:
                reader = (BinaryReader) sk;
                final PageRecord pageRecord = new PageRecord();
                final boolean pageChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    reader.setChunkedMode(true);
                    // The page type byte: 1 and 2 map to FIRST_TYPE and SECOND_TYPE, and anything
                    // else becomes new IntPair9(1, code).
                    code = reader.readInt8();
                    switch (code) {
                        case 1:
                            pageRecord.pageType = IntPair9.FIRST_TYPE;
                            break;
                        case 2:
                            pageRecord.pageType = IntPair9.SECOND_TYPE;
                            break;

                        default:
                            pageRecord.pageType = new IntPair9(1, code);
                    }

                    pageRecord.pageNumber = reader.readInt16();
                    // The body is chosen by pageType.second, not the raw byte: 1 reads a
                    // RecordList, 2 reads a StringListMessage, and any other value reads no body
                    // and leaves pageData unset.
                    switch (pageRecord.pageType.second) {
                        case 1:
                            pageRecord.pageData = RecordList.read(reader);
                            break;

                        case 2:
                            pageRecord.pageData = StringListMessage.readFrom(reader);
                    }

                    reader.setChunkedMode(false);
                    pageRecord.pageIndex = reader.position - offset;
                } finally {
                    reader.setChunkedMode(pageChunked);
                }

                return pageRecord;

            case 19:
                reader = (BinaryReader) sk;
                final StringListPacket stringListPacket = new StringListPacket();
                final boolean stringListChunked = reader.chunked;

                try {
                    final int i = reader.position;
                    reader.setChunkedMode(true);
                    // id2 fills the first section on its own; each following section holds one
                    // string, read until no bytes remain.
                    stringListPacket.id2 = reader.readInt16();
                    reader.nextChunk();
                    stringListPacket.entries = new ArrayList<>();

                    while(reader.remaining() > 0) {
                        stringListPacket.entries.add(reader.readRemainingString());
                        reader.nextChunk();
                    }

                    reader.setChunkedMode(false);
                    stringListPacket.version = reader.position - i;
                } finally {
                    reader.setChunkedMode(stringListChunked);
                }

                return stringListPacket;

            case 20:
                reader = (BinaryReader) sk;
                final ObjectNode objectNode = new ObjectNode();
                final boolean objectNodeChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // Same ObjectBody layout as kind 7 and decodeResult, with the byte count
                    // stored in code.
                    objectNode.body = ObjectBody.read(reader);
                    objectNode.code = reader.position - offset;
                } finally {
                    reader.setChunkedMode(objectNodeChunked);
                }

                return objectNode;

            case 21:
                reader = (BinaryReader) sk;
                final TypedValue typedValue = new TypedValue();
                final boolean typedValueChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // payload is one RecordHeader, and id receives the bytes it used.
                    typedValue.payload = RecordHeader.read(reader);
                    typedValue.id = reader.position - offset;
                } finally {
                    reader.setChunkedMode(typedValueChunked);
                }

                return typedValue;

            case 22:
                reader = (BinaryReader) sk;
                final TripleIntPacket tripleIntPacket = new TripleIntPacket();
                final boolean tripleIntChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // Wire order is int16, int32, then int8; byteSize is the total consumed.
                    tripleIntPacket.firstValue = reader.readInt16();
                    tripleIntPacket.secondValue = reader.readInt32();
                    tripleIntPacket.thirdValue = reader.readInt8();
                    tripleIntPacket.byteSize = reader.position - offset;
                } finally {
                    reader.setChunkedMode(tripleIntChunked);
                }

                return tripleIntPacket;

            case 23:
                reader = (BinaryReader) sk;
                final TaggedDataRecord messageRecord = new TaggedDataRecord();
                final boolean recordChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // slot is read before the HeaderedRecord body.
                    messageRecord.slot = reader.readInt16();
                    messageRecord.data = HeaderedRecord.read(reader);
                    messageRecord.byteLength = reader.position - offset;
                } finally {
                    reader.setChunkedMode(recordChunked);
                }

                return messageRecord;

            case 24:
                reader = (BinaryReader) sk;
                final RangePacket rangePacket = new RangePacket();
                final boolean rangeChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // low is read before high; no relation between them is checked.
                    rangePacket.low = reader.readInt16();
                    rangePacket.high = reader.readInt16();
                    rangePacket.id = reader.position - offset;
                } finally {
                    reader.setChunkedMode(rangeChunked);
                }

                return rangePacket;

            case 25:
                reader = (BinaryReader) sk;
                final DetailedPacket detailedPacket = new DetailedPacket();
                final boolean detailedChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // first and second are required. third (int8), fourth and fifth (int16) are
                    // each read only if bytes remain, so a message that ends after second leaves
                    // all three at their defaults.
                    detailedPacket.first = reader.readInt32();
                    detailedPacket.second = reader.readInt16();
                    if (reader.remaining() > 0) {
                        detailedPacket.third = reader.readInt8();
                    }

                    if (reader.remaining() > 0) {
                        detailedPacket.fourth = reader.readInt16();
                    }

                    if (reader.remaining() > 0) {
                        detailedPacket.fifth = reader.readInt16();
                    }

                    detailedPacket.version = reader.position - offset;
                } finally {
                    reader.setChunkedMode(detailedChunked);
                }

                return detailedPacket;

            case 26:
                reader = (BinaryReader) sk;
                final SixIntMessage sixIntMessage = new SixIntMessage();
                final boolean sixIntChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // Five int16 values are read in order, and length is the bytes they used.
                    sixIntMessage.first = reader.readInt16();
                    sixIntMessage.second = reader.readInt16();
                    sixIntMessage.third = reader.readInt16();
                    sixIntMessage.fourth = reader.readInt16();
                    sixIntMessage.fifth = reader.readInt16();
                    sixIntMessage.length = reader.position - offset;
                } finally {
                    reader.setChunkedMode(sixIntChunked);
                }

                return sixIntMessage;

            case 27:
                // Kinds 27 and 28 delegate to the private helpers above, which follow the same
                // save, read and restore pattern.
                return this.decodeResult(sk);
            case 28:
                return this.decodeMessage(sk);

            default:
                reader = (BinaryReader) sk;
                final CompositeOp compositeOp = new CompositeOp();
                final boolean compositeChunked = reader.chunked;

                try {
                    final int offset = reader.position;
                    // Any kind not matched above reads an int32 id, a Span and an IntPairMessage2,
                    // in that order.
                    compositeOp.id = reader.readInt32();
                    compositeOp.first = Span.read(reader);
                    compositeOp.second = IntPairMessage2.read(reader);
                    compositeOp.count = reader.position - offset;
                } finally {
                    reader.setChunkedMode(compositeChunked);
                }

                return compositeOp;
        }
    }
}
