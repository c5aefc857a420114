package unnamed;

/**
 * Change event of a widget or of the game state: a slider whose value moved, or a state update
 * (kind 5: stats reloaded, kind 6: a skill was forgotten) posted to the handlers.
 */
public class UiEvent extends Event implements Handler2 {
    public int kind;

    public UiEvent() {
    }

    public UiEvent(int kind) {
        this.kind = kind;
    }

    /** Cancels the event: no further listener gets it and the change is undone by its sender. */
    public final void cancel() {
        this.flagA = true;
        this.flagB = true;
        this.flagC = true;
    }

    /**
     * Handed to the skill tree handlers for a state update (kinds 5 and 6): each skill tree
     * listener refreshes its skill master window's lists and counts from its own controller. Other listeners are skipped.
     */
    @Override
    public void accept(Object listener) {
        if (!(listener instanceof SkillTreeListener)) return;
        SkillTreeListener skills = (SkillTreeListener) listener;
        SkillMasterScreen panel = skills.screen.disposables.get(SkillMasterScreen.class);
        SkillTreeController owner = skills.controller;
        panel.showLearnableSkills(owner.getAvailableSkills());
        panel.updateForgetLabel(owner.getLevel());
    }

    @Override
    public void reset() {
        super.reset();
        this.kind = 0;
    }
}
