/*
 * Registers a ListenerOwner(0, this) with the game for IntMessageEntry, then creates a DataStore
 * built with 16.
 */
package unnamed;

public final class PacketHandlers {

	public final DataStore handlers;

	public PacketHandlers(GameContext game)
	{
		game.registerHandler(IntMessageEntry.class, new ListenerOwner(0, this));
		
		this.handlers = new DataStore(16);
	}

}
