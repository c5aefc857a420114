package unnamed;

public final class ChestDefinition {
}
// SKELETON
