/*
 * Turns a BinaryReader into one decoded message object, choosing the layout with a switch on the
 * type number fixed in the constructor. Types 0 to 28 each have a layout, and any other number
 * falls to the default one-byte layout. Each branch records the reader's chunked flag and start
 * position and reads its fields in a fixed order. It then stores position minus start in an int
 * field whose name varies by result type: version, sequence, code, index, priority or length.
 * Nested variant records repeat the same pattern inside the outer read, with their own start
 * position and chunked restore.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Decodes a message body from a {@link BinaryReader}; the type chosen at construction selects the layout.
 * Every decoded object also records how many bytes it consumed, and the reader's chunked mode is
 * always restored afterwards.
 */
public final class PayloadDecoder implements Transform {
	/**
	 * Picks the branch in apply. Being final, it makes one decoder instance always produce the
	 * same layout.
	 */
	public final int type;

	public PayloadDecoder(int type) {
		this.type = type;
	}

	/**
	 * Type 25: reads exactly four strings, one per chunk, and stores the consumed byte count in
	 * priority.
	 */
	private final Object readFourItems(Object param) {
		BinaryReader reader = (BinaryReader)param;
		MessageBlock result = new MessageBlock();
		boolean wasChunked = reader.chunked;

		try {
			int start = reader.position;
			reader.setChunkedMode(true);
			result.messages = new ArrayList<>(4);

			for(int i = 0; i < 4; ++i) {
				// nextChunk follows every string, the fourth included, so the four strings use
				// four chunks.
				result.messages.add(reader.readRemainingString());
				reader.nextChunk();
			}

			// Chunked mode is switched off before the byte count is taken; the finally block then
			// puts back the caller's mode.
			reader.setChunkedMode(false);
			result.priority = reader.position - start;
		} finally {
			reader.setChunkedMode(wasChunked);
		}

		return result;
	}

	/**
	 * Type 27: one string read in whatever chunked mode the caller left, with its byte count kept
	 * in length.
	 */
	private final Object readSingleValue(Object param) {
		BinaryReader reader = (BinaryReader)param;
		StringBlock result = new StringBlock();
		boolean wasChunked = reader.chunked;

		try {
			int start = reader.position;
			result.text = reader.readRemainingString();
			result.length = reader.position - start;
		} finally {
			reader.setChunkedMode(wasChunked);
		}

		return result;
	}

	/**
	 * Type 28: the 16-bit value is read only to advance the reader; the PongPacket keeps just the
	 * byte count.
	 */
	private final Object skipValue(Object param) {
		BinaryReader reader = (BinaryReader)param;
		PongPacket result = new PongPacket();
		boolean wasChunked = reader.chunked;

		try {
			int start = reader.position;
			reader.readInt16();
			result.length = reader.position - start;
		} finally {
			reader.setChunkedMode(wasChunked);
		}

		return result;
	}

	@Override
	public final Object apply(Object param) {
		// Types above 28 or below 0 reach the default branch.
		switch(this.type) {
			case 0: {
				BinaryReader reader = (BinaryReader)param;
				ActorStatePacket result = new ActorStatePacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// The int16 goes into sequence, while version receives the byte count rather
					// than a value from the input.
					result.sequence = reader.readInt16();
					result.headerData = EventArgs.read(reader);
					result.bodyData = IntPairMessage2.read(reader);
					result.version = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 1: {
				BinaryReader reader = (BinaryReader)param;
				HeaderedPayloadPacket result = new HeaderedPayloadPacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					result.header = EventArgs.read(reader);
					// Here sequence holds the byte count, and code holds the 32-bit value read
					// between header and payload.
					result.code = reader.readInt32();
					result.payload = IntPairMessage2.read(reader);
					result.sequence = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 2: {
				BinaryReader reader = (BinaryReader)param;
				RecordEntry result = new RecordEntry();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// Span first, then one byte into count; version is the total byte count of
					// both.
					result.body = Span.read(reader);
					result.count = reader.readInt8();
					result.version = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 3: {
				BinaryReader reader = (BinaryReader)param;
				Header result = new Header();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					result.body = EventArgs.read(reader);
					// tag is the byte read after the body; kind is the byte count, not a value
					// from the input.
					result.tag = reader.readInt8();
					result.kind = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 4: {
				BinaryReader reader = (BinaryReader)param;
				IntTaggedValue result = new IntTaggedValue();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// code ends up as the byte count of this single 16-bit read.
					result.value = reader.readInt16();
					result.code = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 5: {
				BinaryReader reader = (BinaryReader)param;
				ItemStackPacket result = new ItemStackPacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// The item type is read first because its level selects which extra record
					// follows the properties and rarity. Levels without a case leave itemTypeData
					// unset.
					result.itemType = Category.fromIndex(reader.readInt8());
					result.itemProperties = Span.read(reader);
					result.itemRarity = IntPairMessage2.read(reader);
					// the item type decides which extra data follows
					switch (result.itemType.level) {
						case 3:
							result.itemTypeData = CountTripleRecord.read(reader);
							break;
						case 6:
							result.itemTypeData = PackedIntRecord.read(reader);
							break;
						case 23: {
							TaggedIntRecord data = new TaggedIntRecord();
							boolean nestedChunked = reader.chunked;

							try {
								int nestedStart = reader.position;
								data.tag = reader.readInt16();
								// id is the nested record's byte length, not a count from the
								// input.
								data.id = reader.position - nestedStart;
							} finally {
								reader.setChunkedMode(nestedChunked);
							}

							result.itemTypeData = data;
							break;
						}
						case 24: {
							TaggedValue data = new TaggedValue();
							boolean nestedChunked = reader.chunked;

							try {
								int nestedStart = reader.position;
								// value takes the byte read, and tag its byte count.
								data.value = reader.readInt8();
								data.tag = reader.position - nestedStart;
							} finally {
								reader.setChunkedMode(nestedChunked);
							}

							result.itemTypeData = data;
							break;
						}
						case 25: {
							IndexedItem data = new IndexedItem();
							boolean nestedChunked = reader.chunked;

							try {
								int nestedStart = reader.position;
								// ResultMessage.read consumes the nested value; index then holds
								// how many bytes it took.
								data.value = ResultMessage.read(reader);
								data.index = reader.position - nestedStart;
							} finally {
								reader.setChunkedMode(nestedChunked);
							}

							result.itemTypeData = data;
							break;
						}
						default:
							break;
					}

					// version covers the whole item, including any nested record read above.
					result.version = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 6: {
				BinaryReader reader = (BinaryReader)param;
				ScalarParam result = new ScalarParam();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// The 16-bit value is discarded; ScalarParam keeps only how many bytes it
					// used.
					reader.readInt16();
					result.value = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 7: {
				BinaryReader reader = (BinaryReader)param;
				IntParam result = new IntParam();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// optionalValue gets the int32, and value gets the byte count.
					result.optionalValue = reader.readInt32();
					result.value = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 8: {
				BinaryReader reader = (BinaryReader)param;
				IntField2 result = new IntField2();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// The string is read only to move past it; value holds its byte count.
					reader.readRemainingString();
					result.value = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 9: {
				BinaryReader reader = (BinaryReader)param;
				StatusList result = new StatusList();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// Chunked mode puts each status message in its own chunk. The loop runs until
					// remaining() reports nothing left, so an empty body gives an empty list.
					reader.setChunkedMode(true);
					result.entries = new ArrayList<>();

					while (reader.remaining() > 0) {
						// nextChunk moves to the following chunk before remaining() is tested
						// again.
						result.entries.add(StatusMessage.parse(reader));
						reader.nextChunk();
					}

					reader.setChunkedMode(false);
					result.length = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 10: {
				BinaryReader reader = (BinaryReader)param;
				TieredRecord result = new TieredRecord();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// Fixed order: an int16, a one-byte tier index, then two single bytes; length
					// is the byte count of all four.
					result.version = reader.readInt16();
					result.tier = Tier.fromIndex(reader.readInt8());
					result.first = reader.readInt8();
					result.second = reader.readInt8();
					result.length = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 11: {
				BinaryReader reader = (BinaryReader)param;
				CodeMessagePacket result = new CodeMessagePacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// code comes first, then the string; sequence holds the byte count, not a
					// number from the input.
					result.code = reader.readInt16();
					result.message = reader.readRemainingString();
					result.sequence = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 12: {
				BinaryReader reader = (BinaryReader)param;
				IndexedIntPacket result = new IndexedIntPacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// counter is the byte read; index is its byte count.
					result.counter = reader.readInt8();
					result.index = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 13: {
				BinaryReader reader = (BinaryReader)param;
				IntValueElement result = new IntValueElement();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// The value is discarded; only the byte count survives, in value.
					reader.readInt16();
					result.value = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 14: {
				BinaryReader reader = (BinaryReader)param;
				IntValuePacket result = new IntValuePacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// value is the int16 and sequence its byte count.
					result.value = reader.readInt16();
					result.sequence = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 15: {
				BinaryReader reader = (BinaryReader)param;
				IntPairElement result = new IntPairElement();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// An int32 then one byte; index receives the byte count of both.
					result.first = reader.readInt32();
					result.second = reader.readInt8();
					result.index = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 16: {
				BinaryReader reader = (BinaryReader)param;
				ListPacket result = new ListPacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					result.header = EventArgs.read(reader);
					result.footer = IntPairMessage2.read(reader);
					// each entry takes five bytes
					int count = reader.remaining() / 5;
					// Example: with 13 bytes left after the footer, count is 13 / 5 = 2. The 3
					// leftover bytes stay unread and are not counted in sequence.
					result.entries = new ArrayList<>(count);

					for (int i = 0; i < count; ++i) {
						// Each list entry uses the same EventArgs layout as the header.
						result.entries.add(EventArgs.read(reader));
					}

					result.sequence = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 17: {
				BinaryReader reader = (BinaryReader)param;
				ItemListPacket result = new ItemListPacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// Only a PairPacket2 header comes before the list here, and count is the byte
					// count, not the number of items.
					result.header = PairPacket2.read(reader);
					// each entry takes five bytes
					int count = reader.remaining() / 5;
					result.items = new ArrayList<>(count);

					for (int i = 0; i < count; ++i) {
						result.items.add(EventArgs.read(reader));
					}

					result.count = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 18: {
				BinaryReader reader = (BinaryReader)param;
				SpanListEntry result = new SpanListEntry();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// The same five-bytes-per-entry sizing applies after the span and pairs;
					// length is the total byte count.
					result.span = Span.read(reader);
					result.pairs = IntPairMessage2.read(reader);
					// each entry takes five bytes
					int count = reader.remaining() / 5;
					result.list = new ArrayList<>(count);

					for (int i = 0; i < count; ++i) {
						result.list.add(EventArgs.read(reader));
					}

					result.length = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 19: {
				BinaryReader reader = (BinaryReader)param;
				IntWrapperValue result = new IntWrapperValue();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// value is one byte, and code is its byte count.
					result.value = reader.readInt8();
					result.code = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 20: {
				BinaryReader reader = (BinaryReader)param;
				IntegerNode result = new IntegerNode();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// value is an int16, and code is its byte count.
					result.value = reader.readInt16();
					result.code = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 21: {
				BinaryReader reader = (BinaryReader)param;
				MenuEvent result = new MenuEvent();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// Each of the five fields sits in its own chunk. nextChunk follows every field
					// except the last, and chunked mode is switched off before measuring.
					reader.setChunkedMode(true);
					result.entityId = reader.readInt16();
					reader.nextChunk();
					// The tier is looked up from a one-byte index.
					result.tier = Tier.fromIndex(reader.readInt8());
					reader.nextChunk();
					result.count = reader.readInt32();
					reader.nextChunk();
					result.text = reader.readRemainingString();
					reader.nextChunk();
					result.category = reader.readRemainingString();
					reader.setChunkedMode(false);
					result.length = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 22: {
				BinaryReader reader = (BinaryReader)param;
				VariantPacket result = new VariantPacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// The kind code is an int16. Codes 1 to 6 map to shared constants, and any
					// other code builds a new VariantKind from 1 and the raw code.
					reader.setChunkedMode(true);
					int kindCode = reader.readInt16();
					VariantKind kind;
					switch (kindCode) {
						case 1:
							kind = VariantKind.VALUE_1;
							break;
						case 2:
							kind = VariantKind.VALUE_2;
							break;
						case 3:
							kind = VariantKind.VALUE_3;
							break;
						case 4:
							kind = VariantKind.VALUE_4;
							break;
						case 5:
							kind = VariantKind.VALUE_5;
							break;
						case 6:
							kind = VariantKind.VALUE_6;
							break;
						default:
							kind = new VariantKind(1, kindCode);
							break;
					}

					result.kind = kind;
					// The payload layout follows kind.code. Kinds 1, 2, 4, 5 and 6 read and
					// discard a string and keep only its byte count, kind 3 hands off to
					// NestedHolder.read, and other codes leave payload unset.
					switch (kind.code) {
						case 1: {
							IntHolder2 payload = new IntHolder2();
							boolean nestedChunked = reader.chunked;
							try {
								int nestedStart = reader.position;
								reader.readRemainingString();
								payload.value = reader.position - nestedStart;
							} finally {
								reader.setChunkedMode(nestedChunked);
							}

							result.payload = payload;
							break;
						}
						case 2: {
							IntWrapper payload = new IntWrapper();
							boolean nestedChunked = reader.chunked;
							try {
								int nestedStart = reader.position;
								reader.readRemainingString();
								payload.value = reader.position - nestedStart;
							} finally {
								reader.setChunkedMode(nestedChunked);
							}

							result.payload = payload;
							break;
						}
						case 3:
							result.payload = NestedHolder.read(reader);
							break;
						case 4: {
							ByteHolder payload = new ByteHolder();
							boolean nestedChunked = reader.chunked;
							try {
								int nestedStart = reader.position;
								reader.readRemainingString();
								payload.length = reader.position - nestedStart;
							} finally {
								reader.setChunkedMode(nestedChunked);
							}

							result.payload = payload;
							break;
						}
						case 5: {
							ShortHolder payload = new ShortHolder();
							boolean nestedChunked = reader.chunked;
							try {
								int nestedStart = reader.position;
								reader.readRemainingString();
								payload.length = reader.position - nestedStart;
							} finally {
								reader.setChunkedMode(nestedChunked);
							}

							result.payload = payload;
							break;
						}
						case 6: {
							LongHolder payload = new LongHolder();
							boolean nestedChunked = reader.chunked;
							try {
								int nestedStart = reader.position;
								reader.readRemainingString();
								payload.length = reader.position - nestedStart;
							} finally {
								reader.setChunkedMode(nestedChunked);
							}

							result.payload = payload;
							break;
						}
						default:
							break;
					}

					// Chunked mode ends before the total byte count for the variant is taken.
					reader.setChunkedMode(false);
					result.length = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 23: {
				BinaryReader reader = (BinaryReader)param;
				Int24Value result = new Int24Value();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// A 24-bit value; length is its byte count.
					result.value = reader.readInt24();
					result.length = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 24: {
				BinaryReader reader = (BinaryReader)param;
				ReplyPacket result = new ReplyPacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// Raw codes 1 to 7 map to V2 through V8, and any other value gets a new
					// ProtocolVersion2 built from 1 and the raw value.
					int replyCodeValue = reader.readInt16();
					ProtocolVersion2 replyCode;
					switch (replyCodeValue) {
						case 1:
							replyCode = ProtocolVersion2.V2;
							break;
						case 2:
							replyCode = ProtocolVersion2.V3;
							break;
						case 3:
							replyCode = ProtocolVersion2.V4;
							break;
						case 4:
							replyCode = ProtocolVersion2.V5;
							break;
						case 5:
							replyCode = ProtocolVersion2.V6;
							break;
						case 6:
							replyCode = ProtocolVersion2.V7;
							break;
						case 7:
							replyCode = ProtocolVersion2.V8;
							break;
						default:
							replyCode = new ProtocolVersion2(1, replyCodeValue);
							break;
					}

					result.replyCode = replyCode;
					// only reply code 3 carries extra data
					if (replyCode.minor == 3) {
						// The test uses the mapped code's minor field, not replyCodeValue itself.
						ReplyCodeDataSuccess data = new ReplyCodeDataSuccess();
						boolean nestedChunked = reader.chunked;
						try {
							int nestedStart = reader.position;
							// data.length counts only the int32, while result.length below covers
							// the whole reply.
							data.value = reader.readInt32();
							data.length = reader.position - nestedStart;
						} finally {
							reader.setChunkedMode(nestedChunked);
						}

						result.replyCodeData = data;
					}

					result.length = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			// Types 25, 27 and 28 hand off to the private readers above.
			case 25:
				return this.readFourItems(param);
			case 26: {
				BinaryReader reader = (BinaryReader)param;
				RequestPacket result = new RequestPacket();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// requestId ends up as the byte count of the discarded string.
					reader.readRemainingString();
					result.requestId = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
			case 27:
				return this.readSingleValue(param);
			case 28:
				return this.skipValue(param);
			default: {
				BinaryReader reader = (BinaryReader)param;
				IntMessageEntry result = new IntMessageEntry();
				boolean wasChunked = reader.chunked;

				try {
					int start = reader.position;
					// Any other type reads one byte into extra, and value holds the byte count.
					result.extra = reader.readInt8();
					result.value = reader.position - start;
				} finally {
					reader.setChunkedMode(wasChunked);
				}

				return result;
			}
		}
	}
}
