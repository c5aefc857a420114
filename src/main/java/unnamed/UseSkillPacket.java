/*
 * Outgoing skill-use packet. write sends the skill id, then the target id as 32 bits if it is set,
 * then extra only when both the target id and extra are set. Only skill is required. size is
 * compared and hashed but never written.
 */
package unnamed;

import j$.util.Objects;

public final class UseSkillPacket implements Packet {

	public int size;
	public EntityId skill;
	public Integer targetId;
	public ResourceRecord extra;

	@Override
	public int hashCode() {
		return Objects.hash(this.size, this.skill, this.targetId, this.extra);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;

		UseSkillPacket other = (UseSkillPacket) obj;

		return Integer.valueOf(this.size).equals(other.size) && Objects.equals(this.skill, other.skill) && Objects.equals(this.targetId, other.targetId) && Objects.equals(this.extra, other.extra);
	}

	@Override
	public Opcode getCategory() {
		return Opcode.CODE_3;
	}
	@Override
	public FieldType getOpcode() {
		return FieldType.CODE_24;
	}
	@Override
	public void write(Writer writer)
	{
		boolean oldChunked = writer.chunked;
		try
		{
			// Skill
			if (this.skill == null)
				throw new MissingFieldException("");
			EntityId.write(writer, this.skill);

			// Optional fields are skipped instead of throwing; e.g. a skill with extra but no
			// target id writes only the skill.
			boolean hasNullTargetId = this.targetId == null;
			// Target ID
			if (!hasNullTargetId)
				writer.writeInt32(this.targetId);

			boolean hasNullExtra = this.extra == null;
			// Extra data, only written after a target ID
			if (!hasNullTargetId && !hasNullExtra)
				ResourceRecord.write(writer, this.extra);
		}
		finally
		{
			writer.chunked = oldChunked;
		}
	}

}
