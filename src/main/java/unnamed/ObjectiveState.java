/*
 * Lists nine objective states in a fixed order, so each ordinal follows its position, from ACTIVE
 * at 0 to PROGRESS at 8.
 */
package unnamed;

public enum ObjectiveState {
    ACTIVE,
    TALK,
    ITEM,
    KILL,
    STEP,
    COMPLETE,
    RESERVED_1,
    RESERVED_2,
    PROGRESS;

    private ObjectiveState() {
    }
}
