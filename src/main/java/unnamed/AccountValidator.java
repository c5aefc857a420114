package unnamed;

public final class AccountValidator {
}
// SKELETON
