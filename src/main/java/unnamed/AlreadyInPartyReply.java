/*
 * Holds a reply made of a sequence number, a reply code and code-specific data, and serializes it
 * to a Writer. write emits the reply code's minor value as a 32-bit int. For minor 0 or 1 it then
 * writes the name string from the matching data object; other minors add nothing. The sequence is
 * not written, though equals and hashCode use it. The writer's chunked flag is saved on entry and
 * restored in finally blocks, so a thrown MissingFieldException leaves it as the caller had it.
 */
package unnamed;

import j$.util.Objects;

public final class AlreadyInPartyReply implements Packet {
	public int sequence;
	public ProtocolVersion replyCode;
	public Keyed replyCodeData;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_22;
	}

	@Override
	public final void write(Writer out) {
		boolean _prevChunked = out.chunked;

		try {
			if (this.replyCode == null) {
				throw new MissingFieldException("");
			} else {
				out.writeInt32(this.replyCode.minor);
				// The class test below needs an exact class match, so a subclass of the expected
				// data type is rejected with MissingFieldException.
				switch (this.replyCode.minor) {
					case 0:
						if (!this.replyCodeData.getClass().equals(IdNamePair.class)) {
							throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataAlreadyInAnotherParty for replyCode " + this.replyCode + ". (Got " + this.replyCodeData.getClass().getName() + ")");
						}

						IdNamePair anotherPartyData = (IdNamePair)this.replyCodeData;
						// This nested save and restore keeps out.chunked unchanged across the name
						// write, even when writeString throws.
						boolean _prevChunked3 = out.chunked;

						try {
							String anotherPartyName = anotherPartyData.name;
							if (anotherPartyName == null) {
								throw new MissingFieldException("");
							}

							out.writeString(anotherPartyName);
						} finally {
							out.chunked = _prevChunked3;
						}
						break;
					// Minor 1 needs AlreadyInYourPartyData. It is the last case, so control leaves
					// the switch without a break.
					case 1:
						if (!this.replyCodeData.getClass().equals(AlreadyInYourPartyData.class)) {
							throw new MissingFieldException("Expected replyCodeData to be type ReplyCodeDataAlreadyInYourParty for replyCode " + this.replyCode + ". (Got " + this.replyCodeData.getClass().getName() + ")");
						}

						AlreadyInYourPartyData yourPartyData = (AlreadyInYourPartyData)this.replyCodeData;
						boolean _prevChunked2 = out.chunked;

						try {
							String yourPartyName = yourPartyData.name;
							if (yourPartyName == null) {
								throw new MissingFieldException("");
							}

							out.writeString(yourPartyName);
						} finally {
							out.chunked = _prevChunked2;
						}
				}

			}
		} finally {
			out.chunked = _prevChunked;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_4;
	}

	@Override
	public final boolean equals(Object _obj) {
		if (this == _obj) {
			return true;
		} else if (_obj != null && AlreadyInPartyReply.class == _obj.getClass()) {
			AlreadyInPartyReply _other = (AlreadyInPartyReply)_obj;
			// sequence is boxed to be compared. Objects.equals counts two null codes, or two null
			// data objects, as equal.
			return Integer.valueOf(this.sequence).equals(_other.sequence) && Objects.equals(this.replyCode, _other.replyCode) && Objects.equals(this.replyCodeData, _other.replyCodeData);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.sequence, this.replyCode, this.replyCodeData);
	}
}
