package unnamed;

/**
 * Party change: a 16-bit member id followed by the member's name as text.
 */
public final class PartyChange {
    public Integer memberId;
    public String name;
    public int length;
}
