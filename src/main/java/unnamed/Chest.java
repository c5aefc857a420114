package unnamed;

public final class Chest {
}
// SKELETON
