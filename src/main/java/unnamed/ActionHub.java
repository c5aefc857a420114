package unnamed;

/**
 * Service of the game context, kept in its service locator under this class.
 */
public final class ActionHub {
    public final GameContext context;

    public ActionHub(GameContext context) {
        this.context = context;
    }
}
