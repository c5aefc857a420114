package unnamed;

/**
 * What a bound key does: walk, attack, sit, refresh, show an emote or use a skill bar slot.
 */
public enum KeyAction {
    WALK_DOWN,
    WALK_LEFT,
    WALK_UP,
    WALK_RIGHT,
    ATTACK,
    SIT_FLOOR,
    REFRESH,
    EMOTE_HAPPY,
    EMOTE_DEPRESSED,
    EMOTE_SAD,
    EMOTE_ANGRY,
    EMOTE_CONFUSED,
    EMOTE_SURPRISED,
    EMOTE_HEARTS,
    EMOTE_MOON,
    EMOTE_SUICIDAL,
    EMOTE_PLAYFUL,
    EMOTE_EMBARRASSED,
    SKILL_BAR_1,
    SKILL_BAR_2,
    SKILL_BAR_3,
    SKILL_BAR_4,
    SKILL_BAR_5,
    SKILL_BAR_6,
    SKILL_BAR_7,
    SKILL_BAR_8
}
