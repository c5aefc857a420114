package unnamed;

/**
 * Owner of the index callbacks of the spell, item, stat and skill lists (CallbackBridge's
 * IndexCallback): a picked spell is named in the status bar, an item slot is used, a stat or a
 * skill is raised through the skill-tree controller.
 */
public final class ShortcutController {
    public final AbstractScreen context;
    public final TradePanel screen;
    /** Raises stats; its game also sends the skill raise. */
    public final SkillTreeController session;
    public final ActionRouter dispatcher;

    public ShortcutController(AbstractScreen context, TradePanel screen) {
        this.context = context;
        this.screen = screen;
        ObjectMap services = context.getScreenManager().serviceLocator;
        this.session = (SkillTreeController) services.get(SkillTreeController.class);
        this.dispatcher = (ActionRouter) services.get(ActionRouter.class);
        // The stats window's raise buttons, one a row from strength down, spend a point through
        // the index callback.
        CallbackBridge callbacks = new CallbackBridge(this);
        OptionsTable stats = screen.mainMenu.sidebar;
        SettingsPanel[] rows = {stats.musicRow, stats.sfxRow, stats.voiceRow, stats.vibrationRow, stats.lightRow, stats.languageRow};
        IndexPair2[] raised = {IndexPair2.PAIR_2_1, IndexPair2.PAIR_3_2, IndexPair2.PAIR_4_3, IndexPair2.PAIR_5_4, IndexPair2.PAIR_6_5, IndexPair2.PAIR_7_6};
        for (int i = 0; i < rows.length; i++) {
            rows[i].contentTable.addListener(new ActionHandler5(1, new StatRaiseAction(callbacks, raised[i])));
        }
    }

    /** Uses the item in the slot when the inventory allows it, as a double click on it does. */
    public final void useItem(int slotIndex) {
        ActionRouter dispatcher = this.dispatcher;
        if (dispatcher.canUse(slotIndex)) {
            UseItemRequest packet = new UseItemRequest();
            packet.slot = slotIndex;
            dispatcher.context.sendPacket(packet);
        }
    }
}
