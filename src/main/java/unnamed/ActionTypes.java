package unnamed;

/**
 * Type of a PacketAction, written as its id byte. UPDATE (id 1) raises a stat: its data is the
 * stat's IndexPair2 (ActionTypeDataStat).
 */
public final class ActionTypes {
    public static final ActionTypes UPDATE = new ActionTypes(1);
    // Id 2 raises a skill: its data is the skill's ValueHolder3 (ActionTypeDataSkill).
    public static final ActionTypes CRAFT = new ActionTypes(2);

    public final int id;

    public ActionTypes(int id) {
        this.id = id;
    }
}
