/*
 * Named animations, each an ordered array of ActionState frames: WALK has four, ATTACK two, the
 * others one.
 */
package unnamed;

public enum AnimationSet {
    STAND(ActionState.STAND),
    WALK(
            ActionState.WALK_1,
            ActionState.WALK_2,
            ActionState.WALK_3,
            ActionState.WALK_4),
    ATTACK(
            ActionState.ATTACK_1,
            ActionState.ATTACK_2
    ),
    CAST(ActionState.CAST),
    SEAT(ActionState.SEAT),
    SIT(ActionState.SIT),
    SHOOT(ActionState.SHOOT);

    /**
     * Keeps the constructor's varargs order.
     */
    public final ActionState[] frames;

    AnimationSet(ActionState... frames) {
        this.frames = frames;
    }
}
