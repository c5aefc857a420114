/*
 * Handler that sends an OwnedRef packet and updates the quest panel with the cached player name.
 * kind 1 sends SECONDARY, while kind 0 and every other kind send PRIMARY. Only kind 0 also
 * attaches the panel to the trade screen's stage.
 */
package unnamed;

public final class ShopAction implements Handler2 {

    public final int kind;
    public final UiBinder owner;
    public final QuestPanel view;

    public ShopAction(UiBinder binder, QuestPanel shopView, int kind) {
        this.kind = kind;
        owner = binder;
        view = shopView;
    }

    @Override
    public void accept(Object p) {
        // The argument must be a SimpleNode, or the cast throws ClassCastException.
        SimpleNode node = (SimpleNode)p;

        switch (kind) {
        case 0: {
            EventBinder binder = owner.eventBus;
            GameContext game = binder.bus;
            OwnedRef packet = new OwnedRef();
            // The chained assignment gives the packet and the panel the same state value.
            IntPair9 state = packet.owner = IntPair9.PRIMARY;
            game.sendPacket(packet);

            PlayerStats2 cache = binder.bus.match.cache;
            String name = cache.name;
            QuestPanel shopView = view;
            shopView.setQuestState(name, state);

            TradePanel screen = owner.screen;
            NodeGroup player = screen.emptyStage;
            // Attaching comes after setQuestState, so the panel joins the stage already holding
            // the new state.
            shopView.attachTo(player);
            break;
        }
        case 1: {
            EventBinder binder = owner.eventBus;
            GameContext game = binder.bus;
            OwnedRef packet = new OwnedRef();
            IntPair9 state = packet.owner = IntPair9.SECONDARY;
            game.sendPacket(packet);

            PlayerStats2 cache = binder.bus.match.cache;
            String name = cache.name;
            view.setQuestState(name, state);
            break;
        }
        default: {
            EventBinder binder = owner.eventBus;
            GameContext game = binder.bus;
            OwnedRef packet = new OwnedRef();
            IntPair9 state = packet.owner = IntPair9.PRIMARY;
            game.sendPacket(packet);

            PlayerStats2 cache = binder.bus.match.cache;
            String name = cache.name;
            view.setQuestState(name, state);
            break;
        }
        }
    }

}
