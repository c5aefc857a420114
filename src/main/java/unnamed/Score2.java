package unnamed;

public final class Score2 {
}
// SKELETON
