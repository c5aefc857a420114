package unnamed;

public enum SkillBook {
}
// SKELETON
