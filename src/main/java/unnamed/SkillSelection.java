package unnamed;

/**
 * Which skill of a trainer's list the player has chosen; -1 while none is.
 */
public final class SkillSelection {
    public int index = -1;
}
