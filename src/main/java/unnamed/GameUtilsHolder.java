package unnamed;

public final class GameUtilsHolder {
}
// SKELETON
