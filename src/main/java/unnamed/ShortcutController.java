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
