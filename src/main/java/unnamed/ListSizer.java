/*
 * Registers two ForwardingHandlers on the game at construction, id 0 for ValuePacket and id 1 for
 * ItemPacket, and computes a limit from the player's level.
 */
package unnamed;

public final class ListSizer {
    
    public static final int TAG = ColorMapping.BASE;
    public final GameContext game;
    public final DataStore cache;
    
    public ListSizer(
            final GameContext game) {
        
        this.game = game;
        
        game.registerHandler(ValuePacket.class, new ForwardingHandler(this, 0));
        game.registerHandler(ItemPacket.class, new ForwardingHandler(this, 1));
        
        this.cache = new DataStore(16);
    }
    
    public final int computeLimit() {
        final int limit = this.game.match.cache.stats.level;
        // Levels below 1 count as 1. For example, level 0 gives 200 and level 5 gives 1000.
        return Math.max( 1, limit ) * 200;
    }

    // The name some callers use for computeLimit.
    public final int getPrice() {
        return computeLimit();
    }
    
}
