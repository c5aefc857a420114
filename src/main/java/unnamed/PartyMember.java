package unnamed;

public final class PartyMember {
}
// SKELETON
