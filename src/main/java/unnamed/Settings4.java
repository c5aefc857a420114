package unnamed;

public final class Settings4 {
}
// SKELETON
