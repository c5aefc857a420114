/*
 * A packet with no fields: write emits only the string "k", under opcode CODE_2 and category
 * CODE_34. Every KeyPayload equals every other and all share one hash.
 */
package unnamed;

import j$.util.Objects;

public final class KeyPayload implements Packet {

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_2;
	}

	@Override
	public final void write(final Writer tapeWriter) {
		// The writer's chunked flag is put back in finally, even if writing throws.
		final boolean chunk = tapeWriter.chunked;
		try {
			tapeWriter.writeString("k");
		} finally {
			tapeWriter.chunked = chunk;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_34;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || KeyPayload.class != obj.getClass()) {
			return false;
		}
		final KeyPayload other = (KeyPayload) obj;
		return Integer.valueOf(0).equals(0);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(0, KeyPayload.class.hashCode());
	}
}
