package unnamed;

/**
 * Status of the player that a stat message carries; CharacterStats keeps the latest one.
 */
public final class StatusInfo {
}
