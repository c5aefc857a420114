package unnamed;

/**
 * Dialog that shows either a history view or a progress view. Each view has a button that switches
 * to the other, plus an OK button.
 */
public final class QuestPanel extends OptionsPanel2 {

    public final FlowLayout historyLayout;
    public final FlowLayout progressLayout;
    public final StyledButton historyButton;
    public final StyledButton progressButton;
    public final StyledButton okButton;
    /** The same layouts under the names the board uses: active quests show in the progress view,
     * completed ones in the history view. */
    public final FlowLayout activeList;
    public final FlowLayout completedList;
    /** The text style of the quest rows. */
    public final QuestStyles styles;
    /** The screen this dialog belongs to. */
    public final AbstractScreen context;

    public QuestPanel(final AbstractScreen context) {
        super(context, DialogType.LARGE);

        // Each view keeps its own layout, so switching back shows the content already placed
        // there.
        var layout = GameUtils.createFlowLayout();
        layout.padTop = 4F;
        layout.padBottom = 4F;
        this.historyLayout = layout;

        layout = GameUtils.createFlowLayout();
        layout.padTop = 4F;
        layout.padBottom = 4F;
        this.progressLayout = layout;
        this.activeList = this.progressLayout;
        this.completedList = this.historyLayout;
        this.context = context;
        this.styles = (QuestStyles) context.uiRoot.get(QuestStyles.class, "default");

        this.historyButton =
                UiFactory.createWindowFromDefault(context, ButtonAction.HISTORY);
        this.progressButton =
                UiFactory.createWindowFromDefault(
                        context,
                        ButtonAction.PROGRESS);
        this.okButton =
                UiFactory.createWindowWithHandler(context, ButtonAction.OK,
                        this);

        this.padLeft = FloatConstant.of(14F);
        // The size flag is set after each padding change, so the size is
        // recalculated.
        this.sizeInvalid = true;
        this.padTop = FloatConstant.of(18F);
        this.sizeInvalid = true;
        this.scrollBar.alignment = 16;

        // Called with an empty name. A status whose type index is neither 1 nor 2 leaves title,
        // content and actions untouched.
        this.setQuestState("", IntPair9.DEFAULT);
    }

    public final void setQuestState(
            final String name, final IntPair9 status) {
        final var localizer = Localizer.getInstance();
        // Index 2 shows history with a progress button, and index 1 shows progress with a history
        // button. Other indexes do nothing.
        switch (MathUtil.decrementChecked(status.first)) {
            case 2:
                // The title is the capitalized name, then "'s " and the localized heading.
                this.setTitle(TextUtils.format(
                        "%s's %s",
                        TextUtils.capitalize(name),
                        localizer.getText(ClientMessage.QUEST_HISTORY)
                ));
                this.setContent(this.historyLayout);
                this.addActions(this.progressButton, this.okButton);
                break;
            case 1:
                this.setTitle(TextUtils.format(
                        "%s's %s",
                        TextUtils.capitalize(name),
                        localizer.getText(ClientMessage.QUEST_PROGRESS)
                ));
                this.setContent(this.progressLayout);
                this.addActions(this.historyButton, this.okButton);
                break;
        }
    }

    // A row with the localized text of message, shown where a list has no entries.
    public final Layout createNotice(ClientMessage message) {
        return createIconButton(message);
    }
}
