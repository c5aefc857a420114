package unnamed;

public final class CharacterWizard {
}
// SKELETON
