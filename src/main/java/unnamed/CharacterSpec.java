package unnamed;

public final class CharacterSpec {
}
// SKELETON
