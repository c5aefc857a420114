package unnamed;

public final class Settings2 {
}
// SKELETON
