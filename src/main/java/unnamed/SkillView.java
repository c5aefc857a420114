package unnamed;

public final class SkillView {
}
// SKELETON
