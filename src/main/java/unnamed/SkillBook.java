package unnamed;

import java.util.Arrays;

/**
 * The player's skills: the learned ones with their levels, the 32 skill bar slots (0 for an empty
 * slot), and the listeners told of changes.
 */
public final class SkillBook {
    /** Skill id of an empty slot. */
    public static final Integer NONE = 0;

    public IntHashSet learned = new IntHashSet();
    public final IntObjectMap levels = new IntObjectMap();
    public final int[] slots = new int[32];
    public final DataStore listeners = new DataStore(16);

    /**
     * Learns the skill if it is new and sets its level.
     */
    public final void setLevel(int skillId, int level) {
        this.learned.add(skillId);
        this.levels.put(skillId, level);
    }

    /**
     * Forgets every skill and empties every slot.
     */
    public final void clear() {
        this.learned = new IntHashSet();
        this.levels.clear();
        Arrays.fill(this.slots, 0);
    }
}
