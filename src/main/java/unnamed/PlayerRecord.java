package unnamed;

/**
 * Holds settings and player only; no behaviour.
 */
public class PlayerRecord {
	public q5 settings;

	public id player;
}
