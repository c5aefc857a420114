package unnamed;

/**
 * One entry of a MemberStatsPacket: the member's id and the level it now has.
 */
public final class MemberStatUpdate {
    public Integer memberId;
    public Integer level;
}
