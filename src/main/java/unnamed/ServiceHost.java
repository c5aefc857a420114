/*
 * Registers four MessageDispatcher handlers, indexed 0 to 3, for PlayerEvent, IntField2, MenuEvent
 * and TickEvent on the game context, and holds a DataStore built with 16. It also answers whether
 * a grid cell is the arena cell held by the selected entry's leader.
 */
package unnamed;

public final class ServiceHost {
	public final DataStore store;
	/** The same listener store as store. */
	public final DataStore slots;
	
	public final GameContext context;
	
	public ServiceHost(GameContext context) {
		this.context = context;
		
		context.registerHandler(PlayerEvent.class, new MessageDispatcher(this, 0));
		context.registerHandler(IntField2.class, new MessageDispatcher(this, 1));
		context.registerHandler(MenuEvent.class, new MessageDispatcher(this, 2));
		context.registerHandler(TickEvent.class, new MessageDispatcher(this, 3));
		
		store = new DataStore(16);
		slots = store;
	}
	
	/**
	 * True only when the cell at these coordinates is ARENA and a selected entry exists whose
	 * leaderInfo pair equals (channelId, playerId); a null selection gives false.
	 */
	public final boolean isActive(int channelId, int playerId){
		var context = this.context;
		
		if (!(context.match.events.layout.cellAt(channelId, playerId) == EntityKindCode.ARENA))
			return false;
		
		var currentSpec = context.match.events.getSelectedEntry();
		if (currentSpec == null)
			return false;
		
		var range = currentSpec.leaderInfo;
		
		return (range.first == channelId && range.second == playerId);
	}
}
