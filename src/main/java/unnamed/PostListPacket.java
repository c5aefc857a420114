/*
 * Serializes a thread's posts in chunked mode: threadId and postCount as 32-bit ints, then each
 * post followed by a 255 byte. A null field, or more than 252 posts, raises MissingFieldException.
 * The writer's previous chunked flag is restored in the finally block. sequence is not written but
 * takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class PostListPacket implements Packet {
	public int sequence;
	public Integer threadId;
	public Integer postCount;
	/**
	 * This is a raw list, and write casts each element to TaggedMessage, so any other element type
	 * fails with ClassCastException.
	 */
	public ArrayList posts;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_41;
	}

	@Override
	public final void write(Writer out) {
		boolean _prevChunked = out.chunked;

		try {
			out.chunked = true;
			if (this.threadId == null) {
				throw new MissingFieldException("");
			} else {
				out.writeInt32(this.threadId);
				if (this.postCount == null) {
					throw new MissingFieldException("");
				} else {
					out.writeInt32(this.postCount);
					if (this.posts == null) {
						throw new MissingFieldException("");
					} else if (this.posts.size() > 252) {
						throw new MissingFieldException("Expected posts.size() to be 252 or less, got " + this.posts.size() + ".");
					} else {
						// The loop runs postCount times and reads posts by index, so posts must
						// hold at least postCount entries. With postCount 2 and three posts, only
						// the first two are written.
						for (int n = 0; n < this.postCount; ++n) {
							TaggedMessage.writeTo(out, (TaggedMessage)this.posts.get(n));
							// A 255 byte follows every post, the last one included.
							out.writeByte(255);
						}
					}
				}
			}
		} finally {
			out.chunked = _prevChunked;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_14;
	}

	@Override
	public final boolean equals(Object _obj) {
		if (this == _obj) {
			return true;
		} else if (_obj != null && PostListPacket.class == _obj.getClass()) {
			PostListPacket _other = (PostListPacket)_obj;
			return Integer.valueOf(this.sequence).equals(_other.sequence) && Objects.equals(this.threadId, _other.threadId) && Objects.equals(this.postCount, _other.postCount) && Objects.equals(this.posts, _other.posts);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.sequence, this.threadId, this.postCount, this.posts);
	}
}
