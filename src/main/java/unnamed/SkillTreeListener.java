package unnamed;

/**
 * Presenter for the skill master dialog. It registers itself in the SkillTreeController's
 * handlers, which refresh the dialog through it and tell it why a skill can't be learned or that
 * a reset went through, and it takes the dialog's clicks on a learnable skill (rightHandler),
 * which ask to confirm the learning. Call dispose to unregister.
 */
public final class SkillTreeListener implements Disposable, Handler2, SlotListener {
    public final AbstractScreen screen;
    public final TradePanel view;
    public final SkillTreeController controller;

    public SkillTreeListener(AbstractScreen screen, TradePanel view) {
        this.screen = screen;
        this.view = view;
        this.controller = (SkillTreeController) screen.getScreenManager().serviceLocator.get(SkillTreeController.class);
        this.controller.handlers.add(this);
        // The spell bar shows the learned spells, each on its place (SlotListener).
        this.controller.game.match.timers.listeners.add(this);
        screen.disposables.get(SkillMasterScreen.class).rightHandler = this;
        screen.disposables.get(SkillMasterScreen.class).forgetButton.addListener(new ActionHandler5(1, (Handler2) event -> askForget()));
    }

    /**
     * The forget button: the prompt asks for the spell's name; OK has CommandHandler 1 look it up
     * among the learned spells and send the forget request.
     */
    public final void askForget() {
        ConfirmDialog3 prompt = this.screen.disposables.get(ConfirmDialog3.class);
        prompt.input.setMessage(this.screen.getLocale().getMessage(ServerMessage.SKILL_FORGET));
        prompt.selection = new CommandHandler(this, 1);
        prompt.show(this.view.stage);
    }

    /**
     * A learnable skill (a SkillRequirementPacket) was clicked: a two-button box asks to learn it;
     * OK has the skill tree check it and send the learn request (MapCellSupplier, SkillView).
     */
    @Override
    public final void accept(Object skill) {
        Dialog dialog = this.screen.disposables.get(Dialog.class);
        dialog.setButtonCount(2);
        dialog.setMessage(ServerMessage.SKILL_LEARN);
        dialog.onConfirm = new MapCellSupplier(new SkillView(this.controller), skill, 3);
        dialog.showAt(this.view.stage);
    }

    @Override
    public final void dispose() {
        this.controller.handlers.remove(this);
        this.controller.game.match.timers.listeners.remove(this);
    }

    /**
     * The spell on a place of the bar changed: its tile holds the spell (selectedIndex) and shows
     * the spell's icon; an emptied place holds none.
     */
    @Override
    public final void onSlotChanged(Span2 slot, int index) {
        SelectableActor tile = this.view.mainMenu.statusBar.tiles[index / 8][index % 8];
        int spell = slot.start.intValue();
        tile.selectedIndex = spell;
        tile.rows = spell > 0 ? (Drawable[]) ((ContextHolder) this.screen.uiRoot.get(ContextHolder.class, "default")).context.get(this.screen.getViewport().getSpellData(spell).cost) : null;
    }

    /** The skill needs another class than the player's (classId); a one-button box says so. */
    public final void notifyRequirement(int classId) {
        showMessage(ServerMessage.SKILL_LEARN_WRONG_CLASS);
    }

    /**
     * The server accepted the reset; a one-button box says it is complete. The id the reply
     * carries is not used here.
     */
    public final void onReset(int id) {
        showMessage(ServerMessage.SKILL_RESET_COMPLETE);
    }

    private void showMessage(ServerMessage message) {
        Dialog dialog = this.screen.disposables.get(Dialog.class);
        dialog.setButtonCount(1);
        dialog.setMessage(message);
        dialog.showAt(this.view.stage);
    }
}
