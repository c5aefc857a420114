/*
 * Enumerates eleven actor poses, including four walk frames and two attack frames.
 */
package unnamed;

public enum ActionState {
    STAND,
    WALK_1,
    WALK_2,
    WALK_3,
    WALK_4,
    ATTACK_1,
    ATTACK_2,
    SHOOT,
    CAST,
    SEAT,
    SIT
    ;
}
