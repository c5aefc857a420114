package unnamed;

public final class CharacterComponent {
}
// SKELETON
