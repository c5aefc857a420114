package unnamed;

/**
 * A weapon skill change sent to the server and not yet confirmed: the local entity, the weapon
 * and the skill.
 */
public final class PendingSkillChange {
    public final Integer localId;
    public final int weaponId;
    public final int skill;

    public PendingSkillChange(Integer localId, int weaponId, int skill) {
        this.localId = localId;
        this.weaponId = weaponId;
        this.skill = skill;
    }
}
