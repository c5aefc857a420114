package unnamed;

/**
 * A player's profile as shown to the listeners: the name, the time played, the time since the
 * last game, the name of the last map, the look, the equipment and the fighting stats.
 */
public final class TimSorter {
    public final String playerName;
    public final int timePlayed;
    public final int timeSinceLastGame;
    public final String mapName;
    public final IntRangeRecord spriteConfig;
    public final EntryRecord itemData;
    public final int meleeDamage;
    public final IntPairMessage2 projectileStats;

    public TimSorter(String playerName, int timePlayed, int timeSinceLastGame, String mapName, IntRangeRecord spriteConfig,
            EntryRecord itemData, int meleeDamage, IntPairMessage2 projectileStats) {
        this.playerName = playerName;
        this.timePlayed = timePlayed;
        this.timeSinceLastGame = timeSinceLastGame;
        this.mapName = mapName;
        this.spriteConfig = spriteConfig;
        this.itemData = itemData;
        this.meleeDamage = meleeDamage;
        this.projectileStats = projectileStats;
    }
}
