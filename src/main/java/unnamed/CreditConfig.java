package unnamed;

public final class CreditConfig {
}
// SKELETON
