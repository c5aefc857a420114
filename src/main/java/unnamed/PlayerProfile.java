package unnamed;

/**
 * The player's level and experience, and when the player logged in.
 */
public final class PlayerProfile {
    public int level;
    public int experience;
    public long loginTime;
}
