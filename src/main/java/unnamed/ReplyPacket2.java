/*
 * Serializes a reply as an int code followed by data whose exact class must match that code. write
 * takes the code from replyCode.value, checks replyCodeData's class and passes one inner field, or
 * the whole object for codes 2 and 3, to that type's static writer, throwing MissingFieldException
 * on a null field or wrong class. The writer's chunked flag is saved and restored around the whole
 * write and around each nested block, so it is set only while a player list is written. sequence
 * takes part in equals and hashCode but write does not emit it.
 */
package unnamed;

import j$.util.Objects;

public final class ReplyPacket2 implements Packet {
	public int sequence;
	public Level2 replyCode;
	public Key2 replyCodeData;

	@Override
	public final FieldType getOpcode() {
		// Every instance reports REPLY, whatever its replyCode.
		return FieldType.REPLY;
	}

	@Override
	public final void write(Writer output) {
		// the writer's mode flag is restored however the write ends
		boolean initialFlag = output.chunked;
		try {
			// With no code there is nothing to write, so this check comes before any bytes are
			// emitted.
			if (replyCode == null) throw new MissingFieldException("");
			// The code goes out before its data is checked, so a class mismatch throws after this
			// int has already reached output.
			output.writeInt(replyCode.value);
			// A code outside 1 to 12 matches no case and emits only the int.
			switch (replyCode.value) {
				case 1: {
					// getClass().equals demands that exact class, so a subclass of IndexedRef is
					// rejected; replyCodeData must be non-null for any of these codes.
					if (!replyCodeData.getClass().equals(IndexedRef.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataOutOfDate for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					IndexedRef replyCodeDataOutOfDate2 = (IndexedRef) replyCodeData;
					{
						// Saved again so a nested writer cannot leave a changed flag behind for
						// the rest of the packet.
						boolean savedFlag = output.chunked;
						try {
							IntTriple group = replyCodeDataOutOfDate2.target;
							if (group == null) throw new MissingFieldException("");
							IntTriple.write(output, group);
						} finally {
							output.chunked = savedFlag;
						}
					}
					break;
				}
				case 2:
					// Code 2 writes the whole PlayerStats object rather than one of its fields.
					if (!replyCodeData.getClass().equals(PlayerStats.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataOk for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					PlayerStats.write(output, (PlayerStats) replyCodeData);
					break;
				case 3:
					if (!replyCodeData.getClass().equals(BanRecord.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataBanned for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					// Code 3 likewise writes the whole BanRecord.
					BanRecord.write(output, (BanRecord) replyCodeData);
					break;
				case 4: {
					if (!replyCodeData.getClass().equals(KeyedValue.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataWarpMap for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					KeyedValue replyCodeDataWarpMap2 = (KeyedValue) replyCodeData;
					{
						boolean savedFlag = output.chunked;
						try {
							// Codes 4, 5 and 10 each emit a ByteArrayPayload, read from a
							// differently named field of their wrapper class.
							ByteArrayPayload payload = replyCodeDataWarpMap2.payload;
							if (payload == null) throw new MissingFieldException("");
							ByteArrayPayload.writeTo(output, payload);
						} finally {
							output.chunked = savedFlag;
						}
					}
					break;
				}
				case 5: {
					if (!replyCodeData.getClass().equals(IdPayloadPair.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataFileEmf for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					IdPayloadPair replyCodeDataFileEmf2 = (IdPayloadPair) replyCodeData;
					{
						boolean savedFlag = output.chunked;
						try {
							ByteArrayPayload payload = replyCodeDataFileEmf2.data;
							if (payload == null) throw new MissingFieldException("");
							ByteArrayPayload.writeTo(output, payload);
						} finally {
							output.chunked = savedFlag;
						}
					}
					break;
				}
				case 6: {
					if (!replyCodeData.getClass().equals(PairKey.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataFileEif for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					PairKey replyCodeDataFileEif2 = (PairKey) replyCodeData;
					{
						boolean savedFlag = output.chunked;
						try {
							// Codes 6, 7, 8 and 12 each emit a ByteBlob through ByteBlob.write,
							// again from a field whose name differs per wrapper.
							ByteBlob blob = replyCodeDataFileEif2.value;
							if (blob == null) throw new MissingFieldException("");
							ByteBlob.write(output, blob);
						} finally {
							output.chunked = savedFlag;
						}
					}
					break;
				}
				case 7: {
					if (!replyCodeData.getClass().equals(IdKey.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataFileEnf for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					IdKey replyCodeDataFileEnf2 = (IdKey) replyCodeData;
					{
						boolean savedFlag = output.chunked;
						try {
							ByteBlob blob = replyCodeDataFileEnf2.tag;
							if (blob == null) throw new MissingFieldException("");
							ByteBlob.write(output, blob);
						} finally {
							output.chunked = savedFlag;
						}
					}
					break;
				}
				case 8: {
					if (!replyCodeData.getClass().equals(KeyedRecord.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataFileEsf for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					KeyedRecord replyCodeDataFileEsf2 = (KeyedRecord) replyCodeData;
					{
						boolean savedFlag = output.chunked;
						try {
							ByteBlob blob = replyCodeDataFileEsf2.item;
							if (blob == null) throw new MissingFieldException("");
							ByteBlob.write(output, blob);
						} finally {
							output.chunked = savedFlag;
						}
					}
					break;
				}
				case 9: {
					if (!replyCodeData.getClass().equals(TaggedRef.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataPlayersList for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					TaggedRef replyCodeDataPlayersList2 = (TaggedRef) replyCodeData;
					{
						boolean savedFlag = output.chunked;
						try {
							// The players list is written with chunked set; the finally puts back
							// the value saved just before.
							output.chunked = true;
							PlayerListPacket players = replyCodeDataPlayersList2.target;
							if (players == null) throw new MissingFieldException("");
							PlayerListPacket.write(output, players);
						} finally {
							output.chunked = savedFlag;
						}
					}
					break;
				}
				case 10: {
					if (!replyCodeData.getClass().equals(MapMutationReply.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataMapMutation for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					MapMutationReply replyCodeDataMapMutation2 = (MapMutationReply) replyCodeData;
					{
						boolean savedFlag = output.chunked;
						try {
							ByteArrayPayload payload = replyCodeDataMapMutation2.payload;
							if (payload == null) throw new MissingFieldException("");
							ByteArrayPayload.writeTo(output, payload);
						} finally {
							output.chunked = savedFlag;
						}
					}
					break;
				}
				case 11: {
					if (!replyCodeData.getClass().equals(PayloadKey.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataPlayersListFriends for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					PayloadKey replyCodeDataPlayersListFriends2 = (PayloadKey) replyCodeData;
					{
						boolean savedFlag = output.chunked;
						try {
							// The friends list of code 11 gets the same chunked treatment as code
							// 9.
							output.chunked = true;
							PlayerListData friends = replyCodeDataPlayersListFriends2.payload;
							if (friends == null) throw new MissingFieldException("");
							PlayerListData.write(output, friends);
						} finally {
							output.chunked = savedFlag;
						}
					}
					break;
				}
				case 12: {
					if (!replyCodeData.getClass().equals(KeyedPayload.class)) throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataFileEcf for replyCode " + replyCode + ". (Got " + replyCodeData.getClass().getName() + ")");
					KeyedPayload replyCodeDataFileEcf2 = (KeyedPayload) replyCodeData;
					{
						boolean savedFlag = output.chunked;
						try {
							ByteBlob blob = replyCodeDataFileEcf2.payload;
							if (blob == null) throw new MissingFieldException("");
							ByteBlob.write(output, blob);
						} finally {
							output.chunked = savedFlag;
						}
					}
					break;
				}
			}
		} finally {
			// Restores the caller's flag even when a MissingFieldException escapes partway
			// through.
			output.chunked = initialFlag;
		}
	}

	@Override
	public final Opcode getCategory() {
		// The category is fixed as well and does not depend on replyCode.
		return Opcode.CODE_40;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		else if (o == null || ReplyPacket2.class != o.getClass()) return false;
		else {
			ReplyPacket2 that = (ReplyPacket2) o;
			// Boxing the sequence still compares it by value, so equal packets need the same
			// sequence, code and data.
			return Objects.equals(Integer.valueOf(this.sequence), Integer.valueOf(that.sequence)) && Objects.equals(this.replyCode, that.replyCode) && Objects.equals(this.replyCodeData, that.replyCodeData);
		}
	}

	@Override
	public final int hashCode() {
		// Hashes the same three fields that equals compares, so equal packets get equal hashes.
		return Objects.hash(sequence, replyCode, replyCodeData);
	}
}
