package unnamed;

import java.util.List;

/**
 * The ranks of a race in order; rank numbers start at 1.
 */
public final class RaceRef {
    public final List ranks;

    public RaceRef(List ranks) {
        this.ranks = ranks;
    }

    public final PlayerRank getRank(int rank) {
        return (PlayerRank) this.ranks.get(rank - 1);
    }
}
