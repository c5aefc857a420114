package unnamed;

/**
 * Animation state of a character. EquipmentModifier switches on the ordinal, so the order is
 * fixed.
 */
public enum AnimState {
    STAND,
    WALK_1,
    WALK_2,
    WALK_3,
    WALK_4,
    CAST,
    ATTACK_1,
    ATTACK_2,
    SEAT,
    SIT,
    SHOOT
}
