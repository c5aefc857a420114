package unnamed;

public final class MessageSender implements ValueSupplier {
	public final int type;
	public final Connection holder;
	public final int index;

	public MessageSender(Connection holder, int index, int type) {
		this.type = type;
		this.holder = holder;
		this.index = index;
	}

	/**
	 * Type 0 sends a GuildAcceptRequest and any other type sends an IntRecord, both carrying index.
	 * Always returns TRUE.
	 */
	@Override
	public final Object get() {
		switch (type) {
			case 0: {
				GuildAcceptRequest request = new GuildAcceptRequest();
				request.index = index;
				holder.owner.context.sendPacket(request);
				break;
			}
			default: {
				IntRecord record = new IntRecord();
				record.value = index;
				holder.owner.context.sendPacket(record);
				break;
			}
		}

		return Boolean.TRUE;
	}
}
