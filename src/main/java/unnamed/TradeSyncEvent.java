package unnamed;

import java.util.ArrayList;

/**
 * Trade sync: the two sides' item lists, and the bytes they took.
 */
public final class TradeSyncEvent {
    public ArrayList items;
    public int byteLength;
}
