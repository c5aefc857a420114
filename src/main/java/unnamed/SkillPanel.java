package unnamed;

/**
 * The skill window's summary: the skill points left to spend and the character's level.
 */
public final class SkillPanel extends DraggableWidget {
    public final DialogWindow pointsLabel;
    public final DialogWindow levelLabel;

    public SkillPanel(AbstractScreen owner) {
        super(owner);
        this.pointsLabel = new DialogWindow(null, owner.uiRoot);
        this.levelLabel = new DialogWindow(null, owner.uiRoot);
        this.add(this.levelLabel);
        this.row();
        this.add(this.pointsLabel);
    }

    public final void setPoints(int points) {
        this.pointsLabel.setNumber(points);
    }

    public final void setLevel(int level) {
        this.levelLabel.setNumber(level);
    }
}
