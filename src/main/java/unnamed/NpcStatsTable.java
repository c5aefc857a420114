package unnamed;

import java.util.HashMap;

/**
 * Draw offsets of npc sprites by sprite id. A sprite without an entry of its own uses the shared
 * fallback, which has no offsets.
 */
public final class NpcStatsTable {
    public static final NpcStatsTable INSTANCE = new NpcStatsTable();

    public final HashMap<Integer, Settings4> entries = new HashMap<>();
    public final Settings4 fallback = new Settings4();
}
