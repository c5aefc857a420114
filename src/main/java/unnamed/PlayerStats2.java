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
        cache.base = i;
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
}
