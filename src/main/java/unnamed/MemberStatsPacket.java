package unnamed;

import java.util.ArrayList;

/**
 * Level changes of party members: one MemberStatUpdate per member. A member whose level is 0 or
 * below is left as it is.
 */
public final class MemberStatsPacket {
    public ArrayList entries;
}
