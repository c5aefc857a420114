package unnamed;

/**
 * A member of the player's party, by name.
 */
public final class PartyMember {
    public String name;
}
