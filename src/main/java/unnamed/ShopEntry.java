/*
 * Shop entry decoded from a binary stream: an item pair, then a 16-bit slot, an 8-bit amount, a
 * 16-bit price and an 8-bit limit. read records the bytes it consumed in size, which equals and
 * hashCode include. It then restores the reader's previous chunked mode.
 */
package unnamed;

import j$.util.Objects;

public final class ShopEntry {

	public int size;
	public PairPacket2 item;
	public Integer slot;
	public Integer amount;
	public Integer price;
	public Integer limit;

	@Override
	public int hashCode() {
		return Objects.hash(this.size, this.item, this.slot, this.amount, this.price, this.limit);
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

		ShopEntry other = (ShopEntry) obj;

		return Integer.valueOf(this.size).equals(other.size) && Objects.equals(this.item, other.item) && Objects.equals(this.slot, other.slot) && Objects.equals(this.amount, other.amount) && Objects.equals(this.price, other.price) && Objects.equals(this.limit, other.limit);
	}

	public static ShopEntry read(BinaryReader reader)
	{
		boolean oldchunked = reader.chunked;
		try
		{
			ShopEntry packet = new ShopEntry();
			int start = reader.position;
			packet.item = PairPacket2.read(reader);
			packet.slot = reader.readInt16();
			packet.amount = reader.readInt8();
			packet.price = reader.readInt16();
			packet.limit = reader.readInt8();
			// size includes the item pair's bytes; e.g. if the pair takes 4 bytes and each read
			// advances by its width, size is 4 + 2 + 1 + 2 + 1 = 10.
			packet.size = reader.position - start;
			return packet;
		}
		finally
		{
			reader.setChunkedMode(oldchunked);
		}
	}
}
