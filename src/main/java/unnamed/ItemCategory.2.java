package unnamed;

/**
 * Declaration order fixes each category's ordinal, so add new values at the end.
 */
public enum ItemCategory {
    WEAPON,
    SHIELD,
    SKILL,
    PK
    ;
}
