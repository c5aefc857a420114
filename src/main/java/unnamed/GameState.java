package unnamed;

/**
 * What the game client knows of the player's session: the character, its target, its inventory
 * and equipment, and the trade rules.
 */
public final class GameState {
    public int characterId;
    public final PlayerList.Selection target = new PlayerList.Selection();
    public ArrayIterable inventory;
    public final EquipmentSet equipment = new EquipmentSet();
    public TradeState rules;
    public ServiceRegistry2 scheduler;
}
