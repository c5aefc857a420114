package unnamed;

/**
 * A view of the skill tree.
 */
public final class SkillView {
    public final SkillTreeController skillTree;

    public SkillView(SkillTreeController skillTree) {
        this.skillTree = skillTree;
    }
}
