package unnamed;

/**
 * Service of the game context, kept in its service locator under this class. A ByteRecord sets the
 * tier of the entity it names in the world session (DispatchConsumer4 kind 4).
 */
public final class ActionHub {
    public final GameContext context;

    public ActionHub(GameContext context) {
        this.context = context;
        context.registerHandler(ByteRecord.class, new DispatchConsumer4(4, this));
    }
}
