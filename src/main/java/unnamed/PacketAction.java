/*
 * Serialises an action as its type id byte, followed by one int from the matching data object for
 * ids 1 and 2 only; any other id writes the byte alone. Equality and hash use the type and the
 * data.
 */
package unnamed;

import j$.util.Objects;

public final class PacketAction implements Packet {
	public ActionTypes actionType;
	public ActionTypeData actionData;

	@Override
	public final FieldType getOpcode() {
		return FieldType.ACTION;
	}

	@Override
	public final void write(Writer writer) {
		// Every write saves the writer's chunked flag and restores it in finally, so the caller's
		// mode survives a thrown MissingFieldException.
		boolean wasStrict = writer.chunked;
		try {
			if (this.actionType == null) throw new MissingFieldException("");
			writer.writeByte(this.actionType.id);
			int d$ = this.actionType.id;
			switch (d$) {
				case 0x1: {
					// getClass().equals demands the exact class, so a subclass is rejected.
					// actionData must be non-null here, because getClass is called on it.
					if (!this.actionData.getClass().equals(ActionTypeDataStat.class)) throw new MissingFieldException("Expected actionTypeData to be type ActionTypeDataStat for actionType " + this.actionType + ". (Got " + this.actionData.getClass().getName() + ")");
					ActionTypeDataStat cast$ = (ActionTypeDataStat)this.actionData;
					boolean wasStrict$ = writer.chunked;
					try {
						// Id 1 sends the stat's second field: a stat whose second is 40 writes the
						// int 40 after the byte 1.
						writer.writeInt(cast$.stat.second);
					} finally {
						writer.chunked = wasStrict$;
					}
					break;
				}

				case 0x2: {
					if (!this.actionData.getClass().equals(ValueHolder3.class)) throw new MissingFieldException("Expected actionTypeData to be type ActionTypeDataSkill for actionType " + this.actionType + ". (Got " + this.actionData.getClass().getName() + ")");
					ValueHolder3 cast$ = (ValueHolder3)this.actionData;
					boolean wasStrict$ = writer.chunked;
					try {
						writer.writeInt(cast$.value);
					} finally {
						writer.chunked = wasStrict$;
					}
					break;
				}
			}
		} finally {
			writer.chunked = wasStrict;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.ACTION;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || PacketAction.class != o.getClass()) return false;
		PacketAction that = (PacketAction)o;
		if (!Integer.valueOf(0).equals(0)) return false;
		if (!Objects.equals(this.actionType, that.actionType)) return false;
		if (!Objects.equals(this.actionData, that.actionData)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(0, this.actionType, this.actionData);
	}
}
