package unnamed;

import java.util.ArrayList;

/**
 * Data of a large warp: the target map's index and its phases.
 */
public final class WarpData {
    public Integer mapIndex;
    public ArrayList phases;
}
