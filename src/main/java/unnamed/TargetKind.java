package unnamed;

/**
 * What the player has targeted.
 */
public enum TargetKind {
    NONE,
    PLAYER,
    NPC
}
