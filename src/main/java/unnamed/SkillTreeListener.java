package unnamed;

public final class SkillTreeListener {
}
// SKELETON
