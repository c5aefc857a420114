package unnamed;

import j$.util.Objects;

/**
 * Each setter stores its value and then notifies every Emitter in listeners. Paired stats
 * (armor/mana, spirit/agility, wisdom/luck) always send both current values.
 */
public final class PlayerStats2 {
    public int armor;
    public StatBlock2 skin;
    public int luck;
    public int wisdom;
    public int health;
    public int extra;
    public int vigor;
    public int strength;
    public FiveSlotRecord pose;
    public int mana;
    public int spirit;
    public int charm;
    public int flags;
    public ProtocolLevel tool;
    public IntPairMessage2 sync;
    public int agility;
    public String description;
    public String name;
    public String title;
    public final CoordinateCache stats;
    public final DataStore listeners;

    public final void setHealth(int i) {
        this.health = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).getClass();
        }
    }

    public final void onTextChanged(String str) {
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).getClass();
        }
    }

    /**
     * The delta is derived from the stored value. Going from 100 to 130 gives delta 30: total
     * grows by 30, peak becomes at least 30, and writeFixed64(30) fires. Going from 100 to 90
     * stores 90 but changes no totals and sends only writeEvent.
     */
    public final void setExperience(int i) {
        CoordinateCache cache = this.stats;
        int delta = i - cache.value;
        cache.value = i;
        if (delta > 0) {
            cache.total += delta;
            cache.peak = Math.max(cache.peak, delta);
            cache.lastDelta = delta;
        }
        // The cache is updated before the listeners run, so writeEvent sees the new value.
        DataStore store = this.listeners;
        if (delta > 0) {
            ObjectMapIterator it = ((ListenerSet) store.store).iterator();
            while (it.hasNext()) {
                ((Emitter) it.next()).writeFixed64(delta);
            }
        }
        ObjectMapIterator it = ((ListenerSet) store.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeEvent(cache);
        }
    }

    public final void setAgility(int i) {
        this.agility = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeSpan(this.spirit, this.agility);
        }
    }

    public final void setCharm(int i) {
        this.charm = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeEnum(this.charm);
        }
    }

    public final void setArmor(int i) {
        this.armor = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writePair(this.armor, this.mana);
        }
    }

    public final void setCooldown(int i) {
        CoordinateCache cache = this.stats;
        cache.level = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeEvent(cache);
        }
    }

    public final void setStrength(int i) {
        this.strength = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).getClass();
        }
    }

    public final void setMana(int i) {
        this.mana = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writePair(this.armor, this.mana);
        }
    }

    public final void setSkin(StatBlock2 statBlock2) {
        this.skin = statBlock2;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeEnvelope(this.skin);
        }
    }

    public final void setSpirit(int i) {
        this.spirit = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeSpan(this.spirit, this.agility);
        }
    }

    public final void setWisdom(int i) {
        this.wisdom = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeRange(this.wisdom, this.luck);
        }
    }

    public final void setLuck(int i) {
        this.luck = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeRange(this.wisdom, this.luck);
        }
    }

    public final void setVigor(int i) {
        this.vigor = i;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeBool(this.vigor);
        }
    }

    public final void setPose(FiveSlotRecord weaponFieldX) {
        this.pose = weaponFieldX;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeRecord(this.pose);
        }
    }

    public final void setSync(IntPairMessage2 treeNodeField) {
        this.sync = treeNodeField;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeBlob(this.sync);
        }
    }

    /**
     * Each setter notifies on its own, so listeners get four separate updates.
     */
    public final void applyBasicStats(ResultMessage packet1) {
        setMana(packet1.firstValue);
        setLuck(packet1.secondValue);
        setSkin(packet1.stats);
        setPose(packet1.slots);
    }

    /**
     * The third field feeds both agility and spirit. With spirit at 5 and third at 9, listeners
     * get writeSpan(5, 9) and then writeSpan(9, 9).
     */
    public final void applyState(HeaderedRecord packet3) {
        setMana(packet3.first);
        setLuck(packet3.second);
        setAgility(packet3.third);
        setSpirit(packet3.third);
        setSkin(packet3.header);
        setPose(packet3.trailer);
        // sync must already be set; it is changed in place and then re-sent. If it fails here, the
        // setters above have already notified.
        Integer fourth = Objects.requireNonNull(packet3.fourth);
        IntPairMessage2 current = this.sync;
        current.second = fourth;
        setSync(current);
    }

    /**
     * The text fields start as empty strings rather than null.
     */
    public PlayerStats2() {
        this.name = "";
        this.title = "";
        this.description = "";
        this.stats = new CoordinateCache();
        this.listeners = new DataStore(new IndexedConsumer(this, 4));
    }

    // The names the packet handlers use for the setters above. armor/mana, wisdom/luck and
    // spirit/agility are the current and maximum of the three pools in the order the welcome
    // reply sends them (hp, tp, sp); charm and vigor are the stat and skill points, as the
    // level-up record fills them.

    public final void setHp(int i) {
        setArmor(i);
    }

    public final void setMaxHp(int i) {
        setMana(i);
    }

    public final void setTp(int i) {
        setWisdom(i);
    }

    public final void setMaxTp(int i) {
        setLuck(i);
    }

    public final void setSp(int i) {
        setSpirit(i);
    }

    public final void setMaxSp(int i) {
        setAgility(i);
    }

    public final void setStatPoints(int i) {
        setCharm(i);
    }

    public final void setSkillPoints(int i) {
        setVigor(i);
    }

    /**
     * The six base stats go into skin in the order StatBlock2 carries them: str, int, wis, agi,
     * con, cha.
     */
    public final void setBaseStats(BaseStats baseStats) {
        StatBlock2 block = new StatBlock2();
        block.primary = baseStats.strength;
        block.secondary = baseStats.intelligence;
        block.tertiary = baseStats.wisdom;
        block.quaternary = baseStats.agility;
        block.quinary = baseStats.constitution;
        block.senary = baseStats.charisma;
        setSkin(block);
    }

    // The name the welcome handler uses for setPose.
    public final void setSecondaryStats(FiveSlotRecord record) {
        setPose(record);
    }

    // The names the item handlers use for setSync: sync holds the carried weight (first) and its
    // limit (second).
    public final void update(IntPairMessage2 weight) {
        setSync(weight);
    }

    public final void apply(IntPairMessage2 weight) {
        setSync(weight);
    }

    // A positive level in the level-up record goes where setCooldown puts the level-up record's
    // level.
    public final void addBonus(int level) {
        setCooldown(level);
    }

    /**
     * The guild name is description (GuildEventHandler empties it on leaving and fills it from the
     * page on joining, telling the listeners through writeLabel each time).
     */
    public final void setGuildName(String guildName) {
        this.description = guildName;
        ObjectMapIterator it = ((ListenerSet) this.listeners.store).iterator();
        while (it.hasNext()) {
            ((Emitter) it.next()).writeLabel(guildName);
        }
    }

    // The name the welcome handler uses for setStrength, which GuildEventHandler resets to 0 with
    // the guild.
    public final void setGuildRank(int rank) {
        setStrength(rank);
    }

    // The name the welcome handler uses for onTextChanged, which GuildEventHandler gives the rank
    // text of the guild.
    public final void setGuildRankName(String rankName) {
        onTextChanged(rankName);
    }

    public final void setAdmin(ProtocolLevel level) {
        this.tool = level;
    }
}
