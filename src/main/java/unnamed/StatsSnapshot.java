package unnamed;

/**
 * Stats the server sends after a stat reset, copied one by one into the player's stats.
 */
public final class StatsSnapshot {
    public int level;
    public int experience;
    public int health;
    public int maxHealth;
    public int mana;
    public int strength;
    public int agility;
    public int gold;
    public int skillPoints;
}
