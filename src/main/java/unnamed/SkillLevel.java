package unnamed;

/**
 * A skill id with its level.
 */
public final class SkillLevel {
    public int id;
    public int level;
}
