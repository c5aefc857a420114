package unnamed;

/**
 * A player's race and its ranks.
 */
public final class TrojanRace {
    public final RaceRef ranks;

    public TrojanRace(RaceRef ranks) {
        this.ranks = ranks;
    }

    public final RaceRef getRanks() {
        return this.ranks;
    }
}
