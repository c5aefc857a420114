/*
 * Decodes one record from a BinaryReader, with the layout chosen by the type given at
 * construction: 0 an ExtendedMessage, 1 a ChangeEvent, 2 an IntPairRecord2, 3 a SlotPacket, any
 * other value a ControlPacket. Each branch saves the reader's chunked flag and reads its fields in
 * a fixed order. It then stores the bytes it consumed in one of the record's fields and restores
 * the flag in finally, even if reading throws.
 */
package unnamed;

public final class RecordDecoderFactory implements Transform {
    public final int type;

    public RecordDecoderFactory(int i) {
        type = i;
    }

    @Override
    public Object apply(Object o) {
        BinaryReader reader = (BinaryReader) o;

        switch (type) {
            case 0: {
                // The spell kill, in ExtendedMessage.write's order: the sequence, the hit
                // (EntityId), then while bytes remain the offset, the limit and the extra.
                Object record = new ExtendedMessage();

                boolean chunked = reader.chunked;
                try {
                    int start = reader.position;

                    ExtendedMessage parsed = (ExtendedMessage) record;
                    parsed.sequence = reader.readInt32();
                    parsed.payload = EntityId.read(reader);

                    // trailing fields are optional
                    if (reader.remaining() > 0) {
                        parsed.offset = reader.readInt32();
                    }
                    // Each optional field is tried only while bytes remain, so a later one is
                    // present only if the earlier ones were; a short record leaves the rest unset.
                    if (reader.remaining() > 0) {
                        parsed.limit = reader.readInt16();
                    }
                    if (reader.remaining() > 0) {
                        parsed.extra = ResourceRecord.read(reader);
                    }

                    parsed.version = reader.position - start;
                } finally {
                    reader.setChunkedMode(chunked);
                }

                return record;
            }

            case 1: {
                Object record = new ChangeEvent();
                boolean chunked = reader.chunked;
                try {
                    int start = reader.position;

                    ChangeEvent parsed = (ChangeEvent) record;
                    parsed.level = reader.readInt16();
                    parsed.power = reader.readInt16();
                    parsed.gem = Tier.fromId(reader.readUnsignedByte());
                    parsed.slot = reader.readInt16();
                    // rarity is a 24-bit read placed between the 16-bit ones.
                    parsed.rarity = reader.readInt24();
                    parsed.durability = reader.readInt16();

                    if (reader.remaining() > 0) parsed.bonus = reader.readInt16();
                    if (reader.remaining() > 0) {
                        // 1 and 2 reuse shared Visibility2 constants. Any other byte builds a new
                        // Visibility2(1, raw).
                        int rawType = reader.readUnsignedByte();

                        Visibility2 dashName;
                        if (rawType == 1) {
                            dashName = Visibility2.ONE;
                        } else if (rawType == 2) {
                            dashName = Visibility2.TWO;
                        } else {
                            dashName = new Visibility2(1, rawType);
                        }

                        parsed.socket = dashName;
                    }

                    // id receives the consumed byte count, which grows with how many of bonus and
                    // socket were present.
                    parsed.id = reader.position - start;
                } finally {
                    reader.setChunkedMode(chunked);
                }

                return record;
            }

            case 2: {
                Object record = new IntPairRecord2();
                boolean chunked = reader.chunked;
                try {
                    int start = reader.position;

                    IntPairRecord2 pair = (IntPairRecord2) record;
                    pair.first = reader.readInt16();
                    pair.second = TextHelper.read(reader);

                    if (reader.remaining() > 0) pair.third = reader.readInt16();
                    if (reader.remaining() > 0) {
                        pair.fourth = reader.readInt32();
                    }

                    pair.size = reader.position - start;
                } finally {
                    reader.setChunkedMode(chunked);
                }

                return record;
            }

            case 3: {
                Object record = new SlotPacket();
                boolean chunked = reader.chunked;
                try {
                    int start = reader.position;

                    SlotPacket n = (SlotPacket) record;
                    n.count = reader.readInt16();
                    // index records the bytes taken by count and the PairPacket2 body together.
                    n.body = PairPacket2.read(reader);

                    n.index = reader.position - start;
                } finally {
                    reader.setChunkedMode(chunked);
                }

                return record;
            }

            default: {
                Object record = new ControlPacket();
                boolean chunked = reader.chunked;
                try {
                    int start = reader.position;

                    // Chunked mode is on only while header, body and footer are read and is turned
                    // off before the length is taken; the finally then restores whatever mode the
                    // caller had.
                    reader.setChunkedMode(true);

                    ControlPacket packet = (ControlPacket) record;
                    packet.header = ProfileData.read(reader);
                    packet.body = EquipmentSet2.read(reader);
                    // The footer is built from one unsigned byte read here rather than by
                    // ControlFooter from the stream.
                    packet.footer = ControlFooter.read(reader.readUnsignedByte());

                    reader.setChunkedMode(false);
                    packet.sequence = reader.position - start;
                } finally {
                    reader.setChunkedMode(chunked);
                }

                return record;
            }
        }
    }
}
