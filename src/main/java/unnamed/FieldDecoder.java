/*
 * Turns bytes under a BinaryReader into one of thirty record layouts, kinds 0 to 28 plus a
 * default, the layout being fixed by the kind given at construction. apply casts its argument to
 * BinaryReader, dispatches on kind, and each branch builds a fresh result, reads its fields in
 * wire order directly or through nested static read methods, and stores reader.position minus the
 * starting position in one int field of the result. Every branch saves reader.chunked first and
 * hands it back to setChunkedMode in a finally block, so a mode switched inside a branch does not
 * carry into the caller's next read, even when a read throws. Kinds 23, 26 and 28 are delegated to
 * readOneOf, readPair and readRepeated.
 */
package unnamed;

/**
 * Decodes one record type, selected by {@code kind}, from a {@link BinaryReader}.
 * Each decoded record also stores how many bytes were consumed while reading it.
 */
public final class FieldDecoder implements Transform {
    
    /**
     * Set once at construction and read on every apply call, so one decoder instance only ever
     * produces the record layout of its kind.
     */
    public final int kind;
    
    /**
     * No range check is made here. Any int is accepted, and a kind outside 0 to 28, negatives
     * included, only shows its effect at apply time, where it selects the ItemTransferPacket
     * layout rather than failing.
     */
    public FieldDecoder(final int kind) {
        this.kind=kind;
    }
    
    /**
     * Every branch begins by casting arg to BinaryReader and reading reader.chunked, so a
     * non-reader argument fails with ClassCastException and a null one with NullPointerException
     * before any byte is consumed. Callers must cast the returned Object to the record type that
     * matches kind.
     */
    @Override
    public final Object apply(Object arg) {
        // Each case reads a fixed sequence of fields, except where a leading type code or a count
        // decides what follows. The stored byte count is the position after the last read minus
        // the position before the first: start 40 and end 47 give 7.
        switch(kind) {
            case 0: {
                final BinaryReader reader=((BinaryReader)arg);
                final TextValue2 result=new TextValue2();
                // Saved before anything else so that the finally block can restore the caller's
                // chunked setting unchanged, whatever happens in between.
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // The string returned here is discarded. Only the number of bytes it occupied
                    // survives, in result.value.
                    reader.readRemainingString();
                    result.value=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 1: {
                final BinaryReader reader=((BinaryReader)arg);
                final MapDamageEntry result=new MapDamageEntry();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final IntPair10 type;
                    // Code 1 maps to the shared TWO_ONE and code 2 to THREE_TWO. Any other code
                    // builds a new IntPair10 with 1 as its first component, so code 5 gives new
                    // IntPair10(0x1, 5).
                    final int typeCode=reader.readInt8();
                    if((typeCode) != 0x1) {
                        if((typeCode)==0x2) {
                            type=IntPair10.THREE_TWO;
                        } else {
                            type=new IntPair10(0x1, typeCode);
                        }
                    } else {
                        type=IntPair10.TWO_ONE;
                    }
                    result.typeInfo=type;
                    final Object typeData;
                    // The payload is chosen by type.second, not by the raw code. A second of 1
                    // reads ThreeValueData, 2 reads TripleData, and anything else leaves typeData
                    // null with nothing more read. Which payload the two shared constants lead to
                    // therefore depends on their second components.
                    if(((type.second)!=0x1)) {
                        if(((type.second)==0x2)) {
                            typeData=TripleData.read(reader);
                        } else {
                            typeData=null;
                        }
                    } else {
                        typeData=ThreeValueData.read(reader);
                    }
                    // Both payload classes must be DamageTypeData for this cast to hold, otherwise
                    // a ClassCastException is thrown after their bytes were consumed. A null
                    // typeData passes the cast.
                    result.typeData=(DamageTypeData)typeData;
                    // typeId receives the byte count of the type code plus any payload, not a
                    // value read from the stream.
                    result.typeId=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 2: {
                final BinaryReader reader=((BinaryReader)arg);
                final MessageEnvelope result=new MessageEnvelope();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // Chunked mode covers both the type code and its payload, with a nextChunk
                    // call between the two. It is switched off again before the position is
                    // measured.
                    reader.setChunkedMode(true);
                    final MessageType type;
                    final int typeCode=reader.readInt8();
                    // The mapping has the same shape as the damage entry's: 1 and 2 give the
                    // shared MessageType constants, and any other code gives a new
                    // MessageType(0x1, code).
                    if((typeCode) != 0x1) {
                        if((typeCode)==0x2) {
                            type=MessageType.TYPE_2;
                        } else {
                            type=new MessageType(0x1, typeCode);
                        }
                    } else {
                        type=MessageType.TYPE_1;
                    }
                    result.messageType=type;
                    reader.nextChunk();
                    final Object typeData;
                    // The payload layout depends on type.id. StringPair is read for 1 and
                    // StringTriple for 2, and any other id leaves messageTypeData null.
                    if(((type.id)!=0x1)) {
                        if(((type.id)==0x2)) {
                            typeData=StringTriple.read(reader);
                        } else {
                            typeData=null;
                        }
                    } else {
                        typeData=StringPair.read(reader);
                    }
                    // StringPair and StringTriple results must both be Codec2 for this cast to
                    // succeed. The null from an unmatched id passes.
                    result.messageTypeData=(Codec2)typeData;
                    // Switched off before measuring. The finally block then restores whatever mode
                    // the caller had, and version receives the byte count.
                    reader.setChunkedMode(false);
                    result.version=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 3: {
                final BinaryReader reader=((BinaryReader)arg);
                final PacketEquipSet result=new PacketEquipSet();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    result.x=reader.readInt16();
                    result.y=reader.readInt16();
                    result.z=reader.readInt16();
                    // The item count is not read from the stream but derived from the bytes left
                    // after x, y and z, at five per item with integer division. For example, 17
                    // remaining bytes give 3 items, and the loop leaves the last 2 bytes
                    // untouched.
                    final int count=reader.remaining()/5;
                    // The derived count also serves as the list's initial capacity. Zero or fewer
                    // than five remaining bytes give an empty list and no IntTripleRecord reads.
                    final java.util.List<IntTripleRecord> items=new java.util.ArrayList<IntTripleRecord>(count);
                    for(int i=0;i<count;i++) {
                        items.add(IntTripleRecord.read(reader));
                    }
                    result.items=items;
                    // actorId holds the consumed byte count, covering the three coordinates plus
                    // every item read.
                    result.actorId=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 4: {
                final BinaryReader reader=((BinaryReader)arg);
                final DamageEntry result=new DamageEntry();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final DamageType type;
                    // Only code 1 maps to the shared TYPE_1. Every other code builds a fresh
                    // DamageType(0x1, code).
                    final int typeCode=reader.readInt8();
                    if((typeCode) != 0x1) {
                        type=new DamageType(0x1, typeCode);
                    } else {
                        type=DamageType.TYPE_1;
                    }
                    result.damageType=type;
                    final Object damageValue;
                    // The nested DamageValue is read only when type.index is 1. Other indexes
                    // leave damageValue null and stop after the type code. The nested block keeps
                    // its own start and chunked copy, so second.length counts only its own value
                    // while result.length covers both the code and the value.
                    if(((type.index)==0x1)) {
                        final DamageValue second=new DamageValue();
                        final boolean defaultChunked2=reader.chunked;
                        try {
                            final int start2=reader.position;
                            second.value=reader.readInt8();
                            second.length=reader.position-start2;
                        } finally {
                            reader.setChunkedMode(defaultChunked2);
                        }
                        damageValue=second;
                    } else {
                        damageValue=null;
                    }
                    result.damageValue=damageValue;
                    result.length=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 5: {
                final BinaryReader reader=((BinaryReader)arg);
                final KeyedRecord2 result=new KeyedRecord2();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    result.code=reader.readInt16();
                    // The int16 code is read before the int8 that Payload.fromCode converts. This
                    // order is the wire order, and swapping the two reads would shift which bytes
                    // each field receives.
                    final Payload payload=Payload.fromCode(reader.readInt8());
                    result.data=payload;
                    result.kind=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 6: {
                final BinaryReader reader=((BinaryReader)arg);
                final IntPairPacket4 result=new IntPairPacket4();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final int first=reader.readInt16();
                    result.first=first;
                    final int second=reader.readInt8();
                    result.second=second;
                    result.length=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 7: {
                final BinaryReader reader=((BinaryReader)arg);
                final IdRefValue result=new IdRefValue();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final int index=reader.readInt16();
                    result.index=index;
                    // Tier.fromIndex converts the int8 that follows the int16 index; count then
                    // receives the byte count of both fields.
                    final Tier tier=Tier.fromIndex(reader.readInt8());
                    result.target=tier;
                    result.count=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 8: {
                final BinaryReader reader=((BinaryReader)arg);
                final SingleIntPacket result=new SingleIntPacket();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final int value=reader.readInt8();
                    result.value=value;
                    // This kind is a field of SingleIntPacket, not the decoder's kind, and it
                    // receives the byte count.
                    result.kind=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 9: {
                final BinaryReader reader=((BinaryReader)arg);
                final PageKeyV2 result=new PageKeyV2();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // In chunked mode the page number and the three strings are each followed by
                    // nextChunk, including the publisher, so nextChunk is called four times before
                    // chunked mode is turned off.
                    reader.setChunkedMode(true);
                    final int pageNumber=reader.readInt16();
                    result.pageNumber=pageNumber;
                    reader.nextChunk();
                    final String title=reader.readRemainingString();
                    result.title=title;
                    reader.nextChunk();
                    final String author=reader.readRemainingString();
                    result.author=author;
                    reader.nextChunk();
                    final String publisher=reader.readRemainingString();
                    result.publisher=publisher;
                    reader.nextChunk();
                    reader.setChunkedMode(false);
                    // pageId receives the byte count, not a value from the stream.
                    result.pageId=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 10: {
                final BinaryReader reader=((BinaryReader)arg);
                final Int32Record result=new Int32Record();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final int value=reader.readInt32();
                    result.value=value;
                    result.length=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 11: {
                final BinaryReader reader=((BinaryReader)arg);
                final PacketRegister result=new PacketRegister();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // Five fields are read in chunked mode: seed, three names, then code.
                    // nextChunk runs between consecutive fields but not after code, whereas the
                    // page key branch also calls it after its last field.
                    reader.setChunkedMode(true);
                    final int seed=reader.readInt16();
                    result.seed=seed;
                    reader.nextChunk();
                    final String nameFirst=reader.readRemainingString();
                    result.nameFirst=nameFirst;
                    reader.nextChunk();
                    final String nameSecond=reader.readRemainingString();
                    result.nameSecond=nameSecond;
                    reader.nextChunk();
                    final String nameLast=reader.readRemainingString();
                    result.nameLast=nameLast;
                    reader.nextChunk();
                    final int code=reader.readInt32();
                    result.code=code;
                    reader.setChunkedMode(false);
                    // flags is set to the byte count only; no flag value is read.
                    result.flags=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 12: {
                final BinaryReader reader=((BinaryReader)arg);
                final FillByteOp result=new FillByteOp();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // The unsigned byte is consumed and dropped, and value ends up holding how
                    // many bytes that took.
                    reader.readUnsignedByte();
                    result.value=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 13: {
                final BinaryReader reader=((BinaryReader)arg);
                final NullableIntValue result=new NullableIntValue();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final int value=reader.readInt24();
                    // The int24 is autoboxed into boxedValue, while the int value field receives
                    // the byte count.
                    result.boxedValue=value;
                    result.value=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 14: {
                final BinaryReader reader=((BinaryReader)arg);
                final PlayerProfilePacket result=new PlayerProfilePacket();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // Only the name and the primary score are followed by nextChunk calls. After
                    // the two back-to-back calls, the remaining six fields are read with no
                    // further nextChunk.
                    reader.setChunkedMode(true);
                    final String name=reader.readRemainingString();
                    result.name=name;
                    reader.nextChunk();
                    final int primaryScore=reader.readInt32();
                    result.primaryScore=primaryScore;
                    reader.nextChunk();
                    // No read happens between this call and the previous one. Both calls are part
                    // of the sequence that places the reader where secondaryScore is read.
                    reader.nextChunk();
                    final int secondaryScore=reader.readInt32();
                    result.secondaryScore=secondaryScore;
                    final int tertiaryScore=reader.readInt8();
                    result.tertiaryScore=tertiaryScore;
                    final int timestamp=reader.readInt16();
                    result.timestamp=timestamp;
                    // stats, inventory and equipment are read through their own static read
                    // methods while chunked mode is still on, so those methods see the reader in
                    // chunked mode.
                    final IntRangeRecord stats=IntRangeRecord.read(reader);
                    result.stats=stats;
                    final EntryRecord inventory=EntryRecord.read(reader);
                    result.inventory=inventory;
                    final IntPairMessage2 equipment=IntPairMessage2.read(reader);
                    result.equipment=equipment;
                    reader.setChunkedMode(false);
                    result.version=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 15: {
                final BinaryReader reader=((BinaryReader)arg);
                final FixedStringList result=new FixedStringList();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    reader.setChunkedMode(true);
                    // Exactly nine strings are read, each followed by nextChunk, so the list size
                    // is fixed at nine whatever the stream holds.
                    final java.util.List<String> items=new java.util.ArrayList<String>(9);
                    for(int i=0;i<9;i++) {
                        items.add(reader.readRemainingString());
                        reader.nextChunk();
                    }
                    result.items=items;
                    reader.setChunkedMode(false);
                    result.length=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 16: {
                final BinaryReader reader=((BinaryReader)arg);
                final GuildReplyPacket result=new GuildReplyPacket();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // ProgressLevel.fromValue turns the int16 into a level, and its index, not the
                    // raw value, picks the payload. Index 7 reads a name, 8 a key name, and 13 an
                    // id followed by a name. Any other index reads nothing and leaves payload
                    // null.
                    final ProgressLevel level=ProgressLevel.fromValue(reader.readInt16());
                    result.level=level;
                    final Object payload;
                    switch(level.index) {
                        case 7:
                            // Each payload kind gets its own save and restore of chunked mode and
                            // its own start. Its stored count therefore covers only the payload,
                            // while result.length also includes the level.
                            final NameReply second=new NameReply();
                            final boolean defaultChunked2=reader.chunked;
                            try {
                                final int start2=reader.position;
                                final String text=reader.readRemainingString();
                                second.name=text;
                                second.length=reader.position-start2;
                            } finally {
                                reader.setChunkedMode(defaultChunked2);
                            }
                            payload=second;
                            break;
                        case 8:
                            final IdNameKey second2=new IdNameKey();
                            final boolean defaultChunked3=reader.chunked;
                            try {
                                final int start3=reader.position;
                                final String keyName=reader.readRemainingString();
                                second2.name=keyName;
                                second2.number=reader.position-start3;
                            } finally {
                                reader.setChunkedMode(defaultChunked3);
                            }
                            payload=second2;
                            break;
                        case 13:
                            final NamedId second3=new NamedId();
                            final boolean defaultChunked4=reader.chunked;
                            try {
                                final int start4=reader.position;
                                final int id=reader.readInt16();
                                second3.id=id;
                                final String entryName=reader.readRemainingString();
                                second3.name=entryName;
                                second3.index=reader.position-start4;
                            } finally {
                                reader.setChunkedMode(defaultChunked4);
                            }
                            payload=second3;
                            break;
                        default:
                            payload=null;
                            break;
                    }
                    // NameReply, IdNameKey and NamedId must all be GuildReplyData for this cast,
                    // otherwise it throws after the payload was consumed.
                    result.payload=(GuildReplyData) payload;
                    result.length=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 17: {
                final BinaryReader reader=((BinaryReader)arg);
                final IntPayload2 result=new IntPayload2();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // This kind has the same shape as kind 12, except that it builds an
                    // IntPayload2.
                    reader.readUnsignedByte();
                    result.value=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 18: {
                final BinaryReader reader=((BinaryReader)arg);
                final BlockRecord result=new BlockRecord();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // The whole record is read in chunked mode: five strings, nine names, a count,
                    // and then that many entries, with nextChunk after every field. For example, a
                    // count of 2 means two IntStringPacket reads and two more nextChunk calls.
                    reader.setChunkedMode(true);
                    final String first=reader.readRemainingString();
                    result.first=first;
                    reader.nextChunk();
                    final String second=reader.readRemainingString();
                    result.second=second;
                    reader.nextChunk();
                    final String third=reader.readRemainingString();
                    result.third=third;
                    reader.nextChunk();
                    final String fourth=reader.readRemainingString();
                    result.fourth=fourth;
                    reader.nextChunk();
                    final String fifth=reader.readRemainingString();
                    result.fifth=fifth;
                    reader.nextChunk();
                    // This is the same nine-string block as the fixed string list, read after the
                    // five single strings, with each name followed by its own nextChunk.
                    final java.util.List<String> names=new java.util.ArrayList<String>(9);
                    for(int i=0;i<9;i++) {
                        names.add(reader.readRemainingString());
                        reader.nextChunk();
                    }
                    result.names=names;
                    // count comes from the stream and sets both the list capacity and the number
                    // of loop iterations. A negative value makes the ArrayList constructor throw
                    // IllegalArgumentException, and zero reads no entries.
                    final Integer count=reader.readInt16();
                    result.count=count;
                    reader.nextChunk();
                    final java.util.List<IntStringPacket> entries=new java.util.ArrayList<IntStringPacket>(count);
                    for(int i=0;i<count;i++) {
                        entries.add(IntStringPacket.read(reader));
                        reader.nextChunk();
                    }
                    result.entries=entries;
                    reader.setChunkedMode(false);
                    result.length=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 19: {
                final BinaryReader reader=((BinaryReader)arg);
                final PacketNamedEntry result=new PacketNamedEntry();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // count is an int16 read ahead of the label, and flag receives the combined
                    // byte count of both.
                    final int count=reader.readInt16();
                    result.count=count;
                    final String label=reader.readRemainingString();
                    result.label=label;
                    result.flag=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 20: {
                final BinaryReader reader=((BinaryReader)arg);
                final SingleIntegerPacket result=new SingleIntegerPacket();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final int value=reader.readInt32();
                    result.value=value;
                    result.code=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 21: {
                final BinaryReader reader=((BinaryReader)arg);
                final TextValue result=new TextValue();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final String text=reader.readRemainingString();
                    result.text=text;
                    result.code=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 22: {
                final BinaryReader reader=((BinaryReader)arg);
                final TaggedNameList result=new TaggedNameList();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    reader.setChunkedMode(true);
                    // As with the block record, the count from the stream sets both the capacity
                    // and the iterations. nextChunk follows the count itself and each
                    // TaggedNamePair.
                    final Integer count=reader.readInt16();
                    result.count=count;
                    reader.nextChunk();
                    final java.util.List<TaggedNamePair> entries=new java.util.ArrayList<TaggedNamePair>(count);
                    for(int i=0;i<count;i++) {
                        entries.add(TaggedNamePair.read(reader));
                        reader.nextChunk();
                    }
                    result.entries=entries;
                    reader.setChunkedMode(false);
                    result.length=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 23: {
                // readOneOf follows the same pattern as the inline branches: save the mode, read,
                // measure, restore.
                return readOneOf(arg);
            }
            case 24: {
                final BinaryReader reader=((BinaryReader)arg);
                final IntegerValue result=new IntegerValue();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final int amount=reader.readInt16();
                    result.amount=amount;
                    result.code=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 25: {
                final BinaryReader reader=((BinaryReader)arg);
                final ItemSlotPacket result=new ItemSlotPacket();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // Fields are read in the order itemId, count, damage, then a nested
                    // PairPacket2. slot receives the total byte count, components included.
                    final int itemId=reader.readInt16();
                    result.itemId=itemId;
                    final int count=reader.readInt16();
                    result.count=count;
                    final int damage=reader.readInt24();
                    result.damage=damage;
                    final PairPacket2 components=PairPacket2.read(reader);
                    result.components=components;
                    result.slot=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 26: {
                return readPair(arg);
            }
            case 27: {
                final BinaryReader reader=((BinaryReader)arg);
                final OptionalIntegerField result=new OptionalIntegerField();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    // id receives the byte count of the count field alone.
                    final int count=reader.readInt16();
                    result.count=count;
                    result.id=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
            case 28: {
                return readRepeated(arg);
            }
            // Any kind not listed above, including negatives and values past 28, decodes an
            // ItemTransferPacket. It reads a nested EventArgs, an int32, an int16, then a
            // PairPacket2 and an IntPairMessage2. Chunked mode is never switched on here, so the
            // caller's mode applies throughout.
            default: {
                final BinaryReader reader=((BinaryReader)arg);
                final ItemTransferPacket result=new ItemTransferPacket();
                final boolean defaultChunked=reader.chunked;
                try {
                    final int start=reader.position;
                    final EventArgs item=EventArgs.read(reader);
                    result.item=item;
                    final int fromCount=reader.readInt32();
                    result.fromCount=fromCount;
                    final int toCount=reader.readInt16();
                    result.toCount=toCount;
                    final PairPacket2 position=PairPacket2.read(reader);
                    result.position=position;
                    final IntPairMessage2 weight=IntPairMessage2.read(reader);
                    result.weight=weight;
                    result.slot=reader.position-start;
                } finally {
                    reader.setChunkedMode(defaultChunked);
                }
                return result;
            }
        }
    }
    
    /**
     * Decodes kind 23, a reply made of an unsigned-byte code and a payload chosen by it. Codes 1
     * to 12 map to the shared constants VALUE_2 to VALUE_13. Every other code, 0 included, builds
     * new Level2(0x1, code). sequence receives the bytes consumed by the code and the payload
     * together.
     */
    private final Object readOneOf(final Object arg) {
        final BinaryReader reader=((BinaryReader)arg);
        final ReplyPacket2 result=new ReplyPacket2();
        final boolean defaultChunked=reader.chunked;
        try {
            final int countersStart=reader.position;
            final Level2 level;
            final int code=reader.readUnsignedByte();
            switch(code) {
                case 1:
                    level=Level2.VALUE_2;
                    break;
                case 2:
                    level=Level2.VALUE_3;
                    break;
                case 3:
                    level=Level2.VALUE_4;
                    break;
                case 4:
                    level=Level2.VALUE_5;
                    break;
                case 5:
                    level=Level2.VALUE_6;
                    break;
                case 6:
                    level=Level2.VALUE_7;
                    break;
                case 7:
                    level=Level2.VALUE_8;
                    break;
                case 8:
                    level=Level2.VALUE_9;
                    break;
                case 9:
                    level=Level2.VALUE_10;
                    break;
                case 10:
                    level=Level2.VALUE_11;
                    break;
                case 11:
                    level=Level2.VALUE_12;
                    break;
                case 12:
                    level=Level2.VALUE_13;
                    break;
                default:
                    level=new Level2(0x1, code);
                    break;
            }
            result.replyCode=level;
            final Object data;
            // The payload is picked by level.index, so the index values of the shared constants,
            // not the raw code, select one of twelve layouts, and any other index leaves data
            // null. Most cases wrap one nested read in their own save and restore and store its
            // byte count. Cases 2 and 3 instead take PlayerStats and BanRecord straight from their
            // read methods, with no wrapper or count.
            switch(level.index) {
                case 1:
                    final IndexedRef indexedRef=new IndexedRef();
                    final boolean defaultChunked2=reader.chunked;
                    try {
                        final int start=reader.position;
                        final IntTriple target=IntTriple.read(reader);
                        indexedRef.target=target;
                        indexedRef.index=reader.position-start;
                    } finally {
                        reader.setChunkedMode(defaultChunked2);
                    }
                    data=indexedRef;
                    break;
                case 2:
                    final PlayerStats playerStats=PlayerStats.read(reader);
                    data=playerStats;
                    break;
                case 3:
                    final BanRecord banRecord=BanRecord.read(reader);
                    data=banRecord;
                    break;
                case 4:
                    final KeyedValue keyedValue=new KeyedValue();
                    final boolean defaultChunked3=reader.chunked;
                    try {
                        final int start2=reader.position;
                        final ByteArrayPayload keyedPayload=ByteArrayPayload.readFrom(reader);
                        keyedValue.payload=keyedPayload;
                        keyedValue.id=reader.position-start2;
                    } finally {
                        reader.setChunkedMode(defaultChunked3);
                    }
                    data=keyedValue;
                    break;
                case 5:
                    final IdPayloadPair idPayloadPair=new IdPayloadPair();
                    final boolean defaultChunked4=reader.chunked;
                    try {
                        final int start3=reader.position;
                        final ByteArrayPayload pairPayload=ByteArrayPayload.readFrom(reader);
                        idPayloadPair.data=pairPayload;
                        idPayloadPair.id=reader.position-start3;
                    } finally {
                        reader.setChunkedMode(defaultChunked4);
                    }
                    data=idPayloadPair;
                    break;
                case 6:
                    final PairKey pairKey=new PairKey();
                    final boolean defaultChunked5=reader.chunked;
                    try {
                        final int start4=reader.position;
                        final ByteBlob pairBlob=ByteBlob.read(reader);
                        pairKey.value=pairBlob;
                        pairKey.key=reader.position-start4;
                    } finally {
                        reader.setChunkedMode(defaultChunked5);
                    }
                    data=pairKey;
                    break;
                case 7:
                    final IdKey idKey=new IdKey();
                    final boolean defaultChunked6=reader.chunked;
                    try {
                        final int start5=reader.position;
                        final ByteBlob tagBlob=ByteBlob.read(reader);
                        idKey.tag=tagBlob;
                        idKey.index=reader.position-start5;
                    } finally {
                        reader.setChunkedMode(defaultChunked6);
                    }
                    data=idKey;
                    break;
                case 8:
                    final KeyedRecord keyedRecord=new KeyedRecord();
                    final boolean defaultChunked7=reader.chunked;
                    try {
                        final int start6=reader.position;
                        final ByteBlob itemBlob=ByteBlob.read(reader);
                        keyedRecord.item=itemBlob;
                        keyedRecord.index=reader.position-start6;
                    } finally {
                        reader.setChunkedMode(defaultChunked7);
                    }
                    data=keyedRecord;
                    break;
                case 9:
                    final TaggedRef taggedRef=new TaggedRef();
                    final boolean defaultChunked8=reader.chunked;
                    try {
                        final int start7=reader.position;
                        // Only cases 9 and 11 switch chunked mode on around their nested list read
                        // and off again before measuring. The inner finally restores the mode that
                        // held when the case began.
                        reader.setChunkedMode(true);
                        final PlayerListPacket playerList=PlayerListPacket.readFrom(reader);
                        taggedRef.target=playerList;
                        reader.setChunkedMode(false);
                        taggedRef.index=reader.position-start7;
                    } finally {
                        reader.setChunkedMode(defaultChunked8);
                    }
                    data=taggedRef;
                    break;
                case 10:
                    final MapMutationReply byteArrayRecord=new MapMutationReply();
                    final boolean defaultChunked9=reader.chunked;
                    try {
                        final int start8=reader.position;
                        final ByteArrayPayload recordPayload=ByteArrayPayload.readFrom(reader);
                        byteArrayRecord.payload=recordPayload;
                        byteArrayRecord.length=reader.position-start8;
                    } finally {
                        reader.setChunkedMode(defaultChunked9);
                    }
                    data=byteArrayRecord;
                    break;
                case 11:
                    final PayloadKey payloadKey=new PayloadKey();
                    final boolean defaultChunked10=reader.chunked;
                    try {
                        final int start9=reader.position;
                        reader.setChunkedMode(true);
                        final PlayerListData playerListData=PlayerListData.read(reader);
                        payloadKey.payload=playerListData;
                        reader.setChunkedMode(false);
                        payloadKey.index=reader.position-start9;
                    } finally {
                        reader.setChunkedMode(defaultChunked10);
                    }
                    data=payloadKey;
                    break;
                case 12:
                    final KeyedPayload byteBlobRecord=new KeyedPayload();
                    final boolean defaultChunked11=reader.chunked;
                    try {
                        final int start10=reader.position;
                        final ByteBlob recordBlob=ByteBlob.read(reader);
                        byteBlobRecord.payload=recordBlob;
                        byteBlobRecord.counter=reader.position-start10;
                    } finally {
                        reader.setChunkedMode(defaultChunked11);
                    }
                    data=byteBlobRecord;
                    break;
                default:
                    data=null;
                    break;
            }
            // All twelve payload classes must be Key2 for this cast to succeed. A null from an
            // unmatched index passes.
            result.replyCodeData=(Key2)data;
            result.sequence=reader.position-countersStart;
        } finally {
            reader.setChunkedMode(defaultChunked);
        }
        return result;
    }
    
    /**
     * Decodes kind 26 as four chunked fields: string, int32, string, string. nextChunk runs
     * between neighbouring fields but not after the fourth, and length receives the total byte
     * count.
     */
    private final Object readPair(final Object arg) {
        final BinaryReader reader=((BinaryReader)arg);
        final TickEvent result=new TickEvent();
        final boolean defaultChunked=reader.chunked;
        try {
            final int start=reader.position;
            reader.setChunkedMode(true);
            result.first=reader.readRemainingString();
            reader.nextChunk();
            result.second=reader.readInt32();
            reader.nextChunk();
            result.third=reader.readRemainingString();
            reader.nextChunk();
            result.fourth=reader.readRemainingString();
            reader.setChunkedMode(false);
            result.length=reader.position-start;
        } finally {
            reader.setChunkedMode(defaultChunked);
        }
        return result;
    }

    /**
     * Decodes kind 28 as StatusMessage entries read until remaining() reaches zero, with no count
     * in the stream. A reader already at zero yields an empty list. Each iteration must leave less
     * remaining, through parse or nextChunk, or the loop does not end.
     */
    private final Object readRepeated(final Object arg) {
        final BinaryReader reader=((BinaryReader)arg);
        final EntryListPacket result=new EntryListPacket();
        final boolean defaultChunked=reader.chunked;
        try {
            final int start=reader.position;
            final java.util.List<StatusMessage> entries;
            reader.setChunkedMode(true);
            // No capacity hint is given, because the number of entries is only known once the
            // input runs out.
            entries=new java.util.ArrayList<StatusMessage>();
            while(reader.remaining()>0) {
                final StatusMessage message=StatusMessage.parse(reader);
                entries.add(message);
                reader.nextChunk();
            }
            result.entries=entries;
            reader.setChunkedMode(false);
            result.version=reader.position-start;
        } finally {
            reader.setChunkedMode(defaultChunked);
        }
        return result;
    }

}
