package unnamed;

public final class SocialState {
}
// SKELETON
