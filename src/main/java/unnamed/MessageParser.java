/*
 * Decodes one incoming record from a BinaryReader and picks the record layout by the kind fixed at
 * construction. Kinds 0 to 28 and 30 have their own case, and every other value, 29 included,
 * takes the default layout. Each case saves the reader's chunked flag and restores it in a finally
 * block, so a failed read still leaves the reader in the mode it entered with. Every case except
 * 30 also stores the bytes consumed, position minus start, in a field of the result. Layouts that
 * switch to chunked mode step between fields with nextChunk and turn the mode off again before
 * measuring.
 */
package unnamed;

import java.util.ArrayList;

public final class MessageParser implements Transform {
	/**
	 * Selects the layout used by apply and never changes, so one instance decodes only one record
	 * type.
	 */
	public final int kind;
	
	public MessageParser(int kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object apply(Object o) {
		// The argument must be a BinaryReader; any other type fails the cast with
		// ClassCastException.
		BinaryReader reader = (BinaryReader) o;
		switch (kind) {
			case 0: {
				NamedRef mapvariantmarker = new NamedRef();
				
				boolean oldVal = reader.chunked;
				try {
					// start marks where this record begins, so the consumed length can be worked
					// out after the last read.
					int start = reader.position;
					
					int revision = reader.readInt16();
					
					// Revision 1 maps to the shared Revision.UNKNOWN constant; any other value,
					// for example 7, is wrapped as new Revision(1, 7).
					mapvariantmarker.ref = revision != 1 ? new Revision(1, revision) : Revision.UNKNOWN;
					mapvariantmarker.name = reader.readRemainingString();
					
					// Bytes consumed by this record: a read that starts at position 40 and ends at
					// 47 stores 7.
					mapvariantmarker.index = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return mapvariantmarker;
			}
			case 1: {
				CharacterDataPacket dataoutgoingpacket = new CharacterDataPacket();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// The fields are read strictly in this order: a header, integers of 16, 24 and
					// 8 bits, then a ResultMessage body.
					dataoutgoingpacket.header = RecordHeader.read(reader);
					dataoutgoingpacket.width = reader.readInt16();
					dataoutgoingpacket.height = reader.readInt24();
					dataoutgoingpacket.depth = reader.readInt8();
					dataoutgoingpacket.body = ResultMessage.read(reader);
					
					dataoutgoingpacket.type = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return dataoutgoingpacket;
			}
			case 2: {
				ChatTextPacket exampleVanillaConfig = new ChatTextPacket();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// In chunked mode each readRemainingString is followed by nextChunk, which
					// steps to the chunk that holds the next field.
					reader.setChunkedMode(true);
					
					exampleVanillaConfig.sender = reader.readRemainingString();
					reader.nextChunk();
					
					exampleVanillaConfig.message = reader.readRemainingString();
					
					// Chunked mode is turned off before measuring, and finally then restores the
					// entering mode anyway.
					reader.setChunkedMode(false);
					
					exampleVanillaConfig.byteLength = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return exampleVanillaConfig;
			}
			case 3: {
				TextRecord trivialmessage = new TextRecord();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					trivialmessage.text = reader.readRemainingString();
					
					trivialmessage.code = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return trivialmessage;
			}
			case 4: {
				PacketText huffman8incomingpacket = new PacketText();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					huffman8incomingpacket.text = reader.readRemainingString();
					
					huffman8incomingpacket.tag = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return huffman8incomingpacket;
			}
			case 5: {
				StringPairPacket huffman16incomingpacket = new StringPairPacket();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// Uses the same two-string chunked layout as kind 2, stored here as name and
					// value.
					reader.setChunkedMode(true);
					
					huffman16incomingpacket.name = reader.readRemainingString();
					reader.nextChunk();
					
					huffman16incomingpacket.value = reader.readRemainingString();
					
					reader.setChunkedMode(false);
					
					huffman16incomingpacket.code = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return huffman16incomingpacket;
			}
			case 6: {
				TradePair trade = new TradePair();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// Exactly two EntryListMessage entries are read, because the count is fixed
					// rather than taken from the input; kinds 11 and 15 share this layout.
					trade.tradeData = new ArrayList<>(2);
					for (int i = 0; i < 2; i++) {
						trade.tradeData.add(EntryListMessage.read(reader));
					}
					
					trade.tradeId = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return trade;
			}
			case 7: {
				IntBoolPacket openautoruncfgpacket = new IntBoolPacket();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					openautoruncfgpacket.index = reader.readInt16();
					// Any nonzero byte means enabled; only 0 gives false.
					openautoruncfgpacket.enabled = reader.readInt8() != 0;
					
					openautoruncfgpacket.count = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return openautoruncfgpacket;
			}
			case 8: {
				IndexedInteger downloadsqlfileoutgoingpacket = new IndexedInteger();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					downloadsqlfileoutgoingpacket.value = reader.readInt16();
					
					downloadsqlfileoutgoingpacket.index = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return downloadsqlfileoutgoingpacket;
			}
			case 9: {
				DeselectEvent deselectEvent = new DeselectEvent();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					deselectEvent.first = reader.readInt32();
					deselectEvent.second = reader.readInt32();
					
					deselectEvent.byteLength = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return deselectEvent;
			}
			case 10: {
				MixedRecord huffmanpacket = new MixedRecord();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					reader.setChunkedMode(true);
					
					// Each chunk holds a 16-bit number followed by a string, and the two chunks
					// fill width and label, then height and caption.
					huffmanpacket.width = reader.readInt16();
					huffmanpacket.label = reader.readRemainingString();
					reader.nextChunk();
					
					huffmanpacket.height = reader.readInt16();
					huffmanpacket.caption = reader.readRemainingString();
					reader.nextChunk();
					
					reader.setChunkedMode(false);
					
					huffmanpacket.code = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return huffmanpacket;
			}
			case 11: {
				TradeListRecord tradeList = new TradeListRecord();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					tradeList.tradeItems = new ArrayList<>(2);
					for (int i = 0; i < 2; i++) {
						tradeList.tradeItems.add(EntryListMessage.read(reader));
					}
					
					tradeList.count = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return tradeList;
			}
			case 12: {
				IntValuePacket3 linkingcompletepacket = new IntValuePacket3();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					linkingcompletepacket.optionalValue = reader.readInt8();
					
					linkingcompletepacket.value = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return linkingcompletepacket;
			}
			case 13: {
				ClanNamePacket clanpacket = new ClanNamePacket();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// The leading byte is read only to move past it, and its value is dropped.
					reader.readInt8();
					clanpacket.number = reader.readInt16();
					clanpacket.text = reader.readRemainingString();
					
					clanpacket.rank = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return clanpacket;
			}
			case 14: {
				BooleanPacket cyberoarlesedefaultpacketoutgoingpacket = new BooleanPacket();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// Any nonzero byte gives true.
					cyberoarlesedefaultpacketoutgoingpacket.value = reader.readInt8() != 0;
					
					cyberoarlesedefaultpacketoutgoingpacket.version = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return cyberoarlesedefaultpacketoutgoingpacket;
			}
			case 15: {
				TradeSyncEvent syncEvent = new TradeSyncEvent();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					syncEvent.items = new ArrayList<>(2);
					for (int i = 0; i < 2; i++) {
						syncEvent.items.add(EntryListMessage.read(reader));
					}
					
					syncEvent.byteLength = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return syncEvent;
			}
			case 16: {
				PageKeyV3 commentlisterror = new PageKeyV3();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// The string is read only to advance the reader; pageId keeps just its byte
					// length.
					reader.readRemainingString();
					
					commentlisterror.pageId = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return commentlisterror;
			}
			case 17: {
				IntFieldEntry setactivationkeypopuppositioningpacket = new IntFieldEntry();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// As in kind 16, the string only advances the reader, and value keeps its byte
					// length.
					reader.readRemainingString();
					
					setactivationkeypopuppositioningpacket.value = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return setactivationkeypopuppositioningpacket;
			}
			case 18: {
				ItemPacket2 itemPacket = new ItemPacket2();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					itemPacket.amount = reader.readInt16();
					// The byte passes through Tier.fromIndex before it is stored as the target.
					itemPacket.target = Tier.fromIndex(reader.readInt8());
					itemPacket.item = PairPacket2.read(reader);
					
					itemPacket.slot = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return itemPacket;
			}
			case 19: {
				IdListsPacket idLists = new IdListsPacket();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					reader.setChunkedMode(true);
					
					// The first chunk is read as 16-bit ids, one per two remaining bytes: 10 bytes
					// give 5 ids, and 11 bytes also give 5.
					int intList32Length = reader.remaining() / 2;
					idLists.firstIds = new ArrayList<>(intList32Length);
					for (int i = 0; i < intList32Length; i++) {
						idLists.firstIds.add(reader.readInt16());
					}
					reader.nextChunk();
					
					// The second chunk holds one 8-bit id per remaining byte.
					int intList8Length = reader.remaining();
					idLists.secondIds = new ArrayList<>(intList8Length);
					for (int i = 0; i < intList8Length; i++) {
						idLists.secondIds.add(reader.readInt8());
					}
					reader.nextChunk();
					
					// Records are counted at nine bytes each, so 20 remaining bytes yield 2
					// ItemRecord2 entries.
					int itemList33Length = reader.remaining() / 9;
					idLists.records = new ArrayList<>(itemList33Length);
					for (int i = 0; i < itemList33Length; i++) {
						idLists.records.add(ItemRecord2.read(reader));
					}
					
					reader.setChunkedMode(false);
					
					idLists.sequence = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return idLists;
			}
			case 20: {
				PacketWarp announcementpacket = new PacketWarp();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					reader.setChunkedMode(true);
					
					// Type 1 maps to IntPair5.SMALL and 2 to IntPair5.LARGE; any other value, for
					// example 5, becomes new IntPair5(1, 5).
					int warpType = reader.readInt8();
					Object announcementtype_optionaltype = warpType != 1 ?
							warpType != 2 ?
									new IntPair5(1, warpType) :
									IntPair5.LARGE :
							IntPair5.SMALL;
					
					announcementpacket.warpType = (IntPair5) announcementtype_optionaltype;
					// The optional ItemRecord is read only when the mapped type's height is 2;
					// otherwise warpTypeData stays unset and the destination follows directly.
					if (((IntPair5) announcementtype_optionaltype).height == 2) {
						announcementpacket.warpTypeData = ItemRecord.read(reader);
					}
					
					announcementpacket.destination = ObjectBody.read(reader);
					
					reader.setChunkedMode(false);
					
					announcementpacket.warpFlag = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return announcementpacket;
			}
			case 21: {
				HeaderedIntRecord headeredRecord = new HeaderedIntRecord();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// Here the 32-bit value comes before the header.
					headeredRecord.value = reader.readInt32();
					headeredRecord.header = RecordHeader.read(reader);
					
					headeredRecord.byteLength = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return headeredRecord;
			}
			case 22: {
				WarpRecord warpinstormmessage = new WarpRecord();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// Uses the same type mapping as kind 20, but here the optional WarpData sits
					// between x and y, so x is read before the height check.
					int warpType = reader.readInt8();
					Object warptype_optionaldata = warpType != 1 ?
							warpType != 2 ?
									new IntPair5(1, warpType) :
									IntPair5.LARGE :
							IntPair5.SMALL;
					
					warpinstormmessage.warp = (IntPair5) warptype_optionaldata;
					
					warpinstormmessage.x = reader.readInt16();
					if (((IntPair5) warptype_optionaldata).height == 2) {
						warpinstormmessage.warpData = WarpData.read(reader);
					}
					// y is read after any optional data, so where it starts depends on whether
					// WarpData was present.
					warpinstormmessage.y = reader.readInt16();
					
					warpinstormmessage.id = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return warpinstormmessage;
			}
			case 23: {
				HeaderRecord postloginpacket = new HeaderRecord();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					// Same order as kind 1 without the 24-bit field: header, 16-bit length, 8-bit
					// offset, then a ResultMessage footer.
					postloginpacket.header = RecordHeader.read(reader);
					postloginpacket.length = reader.readInt16();
					postloginpacket.offset = reader.readInt8();
					postloginpacket.footer = ResultMessage.read(reader);
					
					postloginpacket.id = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return postloginpacket;
			}
			case 24: {
				WelcomeCodePacket welcomedatapacket = new WelcomeCodePacket();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					int welcomeCode = reader.readInt16();
					// Codes 1 to 4 map to SMALL, MEDIUM, LARGE and HUGE; anything else, for
					// example 9, becomes new SizeTier(1, 9).
					welcomedatapacket.welcomeCode = welcomeCode != 1 ?
							welcomeCode != 2 ?
									welcomeCode != 3 ?
											welcomeCode != 4 ?
													new SizeTier(1, welcomeCode) :
													SizeTier.HUGE :
											SizeTier.LARGE :
									SizeTier.MEDIUM :
							SizeTier.SMALL;
					
					// Chunked mode starts only after the code is read, so the code itself is read
					// in the entering mode.
					reader.setChunkedMode(true);
					// The payload choice uses the mapped value's offset field. Codes other than 1
					// and 2 read no payload and leave news unset.
					switch (welcomedatapacket.welcomeCode.offset) {
						case 1: {
							welcomedatapacket.welcomeCodeData = WelcomeCodeDataSelectCharacter.read(reader);
							break;
						}
						case 2: {
							welcomedatapacket.welcomeCodeData = NewsPacket.read(reader);
							break;
						}
					}
					reader.setChunkedMode(false);
					
					welcomedatapacket.type = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return welcomedatapacket;
			}
			case 25: {
				ValuePacket grfconfigpacket = new ValuePacket();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					grfconfigpacket.value = reader.readInt32();
					
					grfconfigpacket.version = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return grfconfigpacket;
			}
			case 26: {
				PostListPacket notesaveackpacket = new PostListPacket();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					reader.setChunkedMode(true);
					
					// Two single-byte fields come first, and postCount sizes both the list and the
					// loop; a count of 0 gives an empty list and reads no chunks.
					notesaveackpacket.threadId = reader.readInt8();
					notesaveackpacket.postCount = reader.readInt8();
					
					notesaveackpacket.posts = new ArrayList<>(notesaveackpacket.postCount);
					for (int i = 0; i < notesaveackpacket.postCount; i++) {
						notesaveackpacket.posts.add(TaggedMessage.readFrom(reader));
						// Each post sits in its own chunk, so nextChunk follows every
						// TaggedMessage.
						reader.nextChunk();
					}
					
					reader.setChunkedMode(false);
					
					notesaveackpacket.sequence = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return notesaveackpacket;
			}
			case 27: {
				AmountValue fomatiptoentiesquirespacket = new AmountValue();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					fomatiptoentiesquirespacket.amount = reader.readInt16();
					
					fomatiptoentiesquirespacket.code = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return fomatiptoentiesquirespacket;
			}
			case 28: {
				IntegerStringMessage musicinfopacket = new IntegerStringMessage();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					reader.setChunkedMode(true);
					
					// A 16-bit number and then a string in one chunk; nothing follows, so no
					// nextChunk call comes after them.
					musicinfopacket.label = reader.readInt16();
					musicinfopacket.name = reader.readRemainingString();
					
					reader.setChunkedMode(false);
					
					musicinfopacket.number = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return musicinfopacket;
			}
			case 30: {
				// The barber's answer to a bought style: the new hair (Span), then the gold left.
				ItemPacket hair = new ItemPacket();
				boolean oldVal = reader.chunked;
				try {
					// Unlike the other cases, no consumed byte count is recorded here.
					hair.item = Span.read(reader);
					hair.quantity = reader.readInt32();
				} finally {
					reader.setChunkedMode(oldVal);
				}
				return hair;
			}
			default: {
				EntryList csitemexchangecitemlist = new EntryList();
				
				boolean oldVal = reader.chunked;
				try {
					int start = reader.position;
					
					reader.setChunkedMode(true);
					
					// In the default layout a ProfileData header and one ElementKind byte share
					// the first chunk.
					csitemexchangecitemlist.header = ProfileData.read(reader);
					csitemexchangecitemlist.type = ElementKind.fromCode(reader.readInt8());
					reader.nextChunk();
					
					csitemexchangecitemlist.entries = new ArrayList<>();
					// Strings are read one per chunk until remaining() reports 0, so the number of
					// entries comes from the input; if nothing is left after the header, entries
					// stays empty.
					while (reader.remaining() > 0) {
						csitemexchangecitemlist.entries.add(reader.readRemainingString());
						reader.nextChunk();
					}
					
					reader.setChunkedMode(false);
					
					csitemexchangecitemlist.version = reader.position - start;
				} finally {
					reader.setChunkedMode(oldVal);
				}
				
				return csitemexchangecitemlist;
			}
		}
	}
}
