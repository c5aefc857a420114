package unnamed;

public final class MathHelper {
}
// SKELETON
