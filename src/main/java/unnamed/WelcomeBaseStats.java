package unnamed;

/**
 * The six base stats as the welcome data carries them.
 */
public final class WelcomeBaseStats {
    public int strength;
    public int intelligence;
    public int wisdom;
    public int agility;
    public int constitution;
    public int charisma;
}
