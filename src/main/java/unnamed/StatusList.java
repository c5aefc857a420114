package unnamed;

import java.util.ArrayList;

/**
 * Status messages read chunk by chunk until the body ends.
 */
public final class StatusList {
    public ArrayList entries;
    public int length;
}
