package unnamed;

public final class SocialListener {
}
// SKELETON
