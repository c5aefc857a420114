package unnamed;

public final class PendingSkillChange {
}
// SKELETON
