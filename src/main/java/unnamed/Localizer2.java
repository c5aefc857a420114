package unnamed;

public final class Localizer2 {
}
// SKELETON
