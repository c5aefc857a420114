/*
 * Outgoing answer packet: it writes a question id, an attempt id and exactly three answer strings
 * with the writer in chunked mode, puts a 255 byte after each id, and restores the writer's
 * earlier chunked flag even when writing throws.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class AnswerPacket implements Packet {

	public Integer questionId;
	public Integer attemptId;
	public ArrayList answers;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_47;
	}

	@Override
	public final void write(Writer writer) {
		var prevChunked = writer.chunked;

		try {
			writer.chunked = true;
			writer.writeInt16(questionId);
			writer.writeByte(255);
			writer.writeInt16(attemptId);
			writer.writeByte(255);
			// Any list size other than three throws MissingFieldException before an answer is
			// written, though both ids are already in the writer by then.
			if (answers.size() != 3)
				throw new MissingFieldException("Expected answers.size() to be exactly 3, got " + answers.size() + ".");
			
			for (var i = 0; i < 3; i++) {
				// The 255 separator goes only between answers, so the three answers add two
				// separators.
				if (i > 0) {
					writer.writeByte(255);
				}
				writer.writeString((String) answers.get(i));
			}
		} finally {
			writer.chunked = prevChunked;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_4;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		@SuppressWarnings("UnnecessaryLocalVariable")
		final AnswerPacket target = (AnswerPacket) o;
		// The id fields are compared with equals, so a null questionId or attemptId on this side
		// throws NullPointerException.
		return 0 == (0) &&
			questionId.equals(target.questionId) &&
			attemptId.equals(target.attemptId) &&
			answers.equals(target.answers);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(0, questionId, attemptId, answers);
	}
}
