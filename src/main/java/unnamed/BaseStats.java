package unnamed;

/**
 * The six base stats of the player.
 */
public final class BaseStats {
    public int strength;
    public int agility;
    public int intelligence;
    public int wisdom;
    public int constitution;
    public int charisma;
}
