package unnamed;

/**
 * The HUD's status icons (weapon, shield, skill, PK flag). Declaration order fixes each icon's
 * ordinal, so add new values at the end.
 */
public enum StatusIcon {
    WEAPON,
    SHIELD,
    SKILL,
    PK
    ;
}
