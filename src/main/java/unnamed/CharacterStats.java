package unnamed;

/**
 * A character's stats: the points, base and secondary stats the selection reply carries, and the
 * values that later messages set one by one.
 */
public final class CharacterStats {
    public int level;
    public int experience;
    public int hp;
    public int maxHp;
    public int tp;
    public int maxTp;
    public int maxSp;
    public int karma;
    public int strength;
    public int agility;
    public int statPoints;
    public int skillPoints;
    public int gold;
    public StatusInfo status;
    public WelcomeBaseStats baseStats;
    public FiveSlotRecord secondaryStats;

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setExperience(int experience) {
        this.experience = experience;
    }

    public final void setHealth(int health) {
        this.hp = health;
    }

    public final void setMaxHealth(int maxHealth) {
        this.maxHp = maxHealth;
    }

    public final void setMana(int mana) {
        this.tp = mana;
    }

    public final void setMaxMana(int maxMana) {
        this.maxTp = maxMana;
    }

    public final void setStrength(int strength) {
        this.strength = strength;
    }

    public final void setAgility(int agility) {
        this.agility = agility;
    }

    public final void setSkillPoints(int skillPoints) {
        this.skillPoints = skillPoints;
    }

    public final void setGold(int gold) {
        this.gold = gold;
    }

    public final void setStatus(StatusInfo status) {
        this.status = status;
    }
}
