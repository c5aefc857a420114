/*
 * Player stat record for the binary protocol: four unsigned bytes for health, max health, energy
 * and max energy, then a 16-bit gold value and a 24-bit experience value. read also stores in size
 * the number of bytes it consumed. equals and hashCode include size, but write never sends it.
 * Both read and write restore the stream's previous chunked mode when they finish, even on an
 * exception.
 */
package unnamed;

import j$.util.Objects;

public final class PlayerStats implements Key2 {

	public int size;
	public Integer health;
	public Integer maxHealth;
	public Integer energy;
	public Integer maxEnergy;
	public Integer gold;
	public Integer experience;

	@Override
	public int hashCode() {
		return Objects.hash(this.size, this.health, this.maxHealth, this.energy, this.maxEnergy, this.gold, this.experience);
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

		PlayerStats other = (PlayerStats) obj;

		// other.size is boxed before comparing, so this is a plain int comparison.
		return Integer.valueOf(this.size).equals(other.size) && Objects.equals(this.health, other.health) && Objects.equals(this.maxHealth, other.maxHealth) && Objects.equals(this.energy, other.energy) && Objects.equals(this.maxEnergy, other.maxEnergy) && Objects.equals(this.gold, other.gold) && Objects.equals(this.experience, other.experience);
	}

	public static PlayerStats read(BinaryReader reader)
	{
		boolean oldchunked = reader.chunked;
		try
		{
			PlayerStats packet = new PlayerStats();
			int start = reader.position;
			packet.health = reader.readUnsignedByte();
			packet.maxHealth = reader.readUnsignedByte();
			packet.energy = reader.readUnsignedByte();
			packet.maxEnergy = reader.readUnsignedByte();
			packet.gold = reader.readInt16();
			packet.experience = reader.readInt24();
			// size is the distance the position moved; if each read advances by its width, this is
			// 1 + 1 + 1 + 1 + 2 + 3 = 9.
			packet.size = reader.position - start;
			return packet;
		}
		finally
		{
			reader.setChunkedMode(oldchunked);
		}
	}

	/**
	 * Each field is null-checked just before it is written, so a missing later field throws
	 * MissingFieldException after earlier bytes have gone out. Fields are written in the same
	 * order read consumes them.
	 */
	public static void write(Writer writer, PlayerStats packet)
	{
		boolean oldChunked = writer.chunked;
		try
		{
			// Health
			if (packet.health == null)
				throw new MissingFieldException("");
			
			writer.writeInt8(packet.health);

			// Maximum Health
			if (packet.maxHealth == null)
				throw new MissingFieldException("");
			
			writer.writeInt8(packet.maxHealth);

			// Energy
			if (packet.energy == null)
				throw new MissingFieldException("");
			
			writer.writeInt8(packet.energy);

			// Maximum Energy
			if (packet.maxEnergy == null)
				throw new MissingFieldException("");
			
			writer.writeInt8(packet.maxEnergy);

			// Gold
			if (packet.gold == null)
				throw new MissingFieldException("");
			
			writer.writeInt16(packet.gold);

			// Experience
			if (packet.experience == null)
				throw new MissingFieldException("");
			
			writer.writeInt24(packet.experience);
		}
		finally
		{
			writer.chunked = oldChunked;
		}
	}

}
