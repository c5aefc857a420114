/*
 * A packet that writes the damage type byte typeInfo.second and then, for types 1 and 2, the
 * matching data block; any other type value writes the byte alone. typeId is not written but takes
 * part in equals and hashCode together with typeInfo and typeData. The writer's chunked flag is
 * restored in finally on every exit.
 */
package unnamed;

import j$.util.Objects;

public final class MapDamageEntry implements Packet {

	public int typeId;
	public IntPair10 typeInfo;
	public DamageTypeData typeData;

	@Override
	public final FieldType getOpcode() {
		return FieldType.CODE_29;
	}

	@Override
	public final void write(final Writer tapeWriter) {
		final boolean chunk = tapeWriter.chunked;
		try {
			// A missing typeInfo throws before anything is written.
			if (this.typeInfo == null) throw new MissingFieldException("");
			tapeWriter.writeByte(this.typeInfo.second);
			DamageTypeData typeData;
			switch (this.typeInfo.second) {
				case 1:
					typeData = this.typeData;
					// The class must match exactly, so a subclass is rejected; a null typeData
					// fails on getClass with NullPointerException.
					if (!typeData.getClass().equals(ThreeValueData.class))
						throw new MissingFieldException("Expected mapDamageTypeData to be type MapDamageTypeDataTpDrain for mapDamageType "
							+ this.typeInfo + ". (Got " + typeData.getClass().getName() + ")");
					ThreeValueData.write(tapeWriter, (ThreeValueData) typeData);
					break;
				case 2:
					typeData = this.typeData;
					if (!typeData.getClass().equals(TripleData.class))
						throw new MissingFieldException("Expected mapDamageTypeData to be type MapDamageTypeDataSpikes for mapDamageType "
							+ this.typeInfo + ". (Got " + typeData.getClass().getName() + ")");
					TripleData.write(tapeWriter, (TripleData) typeData);
					break;
			}
		} finally {
			tapeWriter.chunked = chunk;
		}
	}

	@Override
	public final Opcode getCategory() {
		return Opcode.CODE_17;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || MapDamageEntry.class != obj.getClass()) {
			return false;
		}
		final MapDamageEntry other = (MapDamageEntry) obj;
		return Integer.valueOf(this.typeId).equals(other.typeId)
			&& Objects.equals(this.typeInfo, other.typeInfo)
			&& Objects.equals(this.typeData, other.typeData);
	}


	@Override
	public final int hashCode() {
		return Objects.hash(this.typeId, this.typeInfo, this.typeData);
	}
}
