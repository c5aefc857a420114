package unnamed;

public final class LoginData {
}
// SKELETON
