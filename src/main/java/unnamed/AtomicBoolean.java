package unnamed;

/**
 * The game's session flag, which the exit box and the connection-lost box clear when they close
 * (see ClearSupplier): clearing it brings the login page back on a new first screen of the same
 * skin; on the first frame that shows it, the world's screen is disposed (its controllers leave
 * the session they joined, also one that a lost connection dropped) and the session ends, saved
 * and closed. Files that import java.util.concurrent.atomic.AtomicBoolean still get that one.
 */
public final class AtomicBoolean implements Runnable {
    /** The world's screen, from the clear until it is disposed. */
    public AbstractScreen world;

    public final void clear() {
        GameClient game = (GameClient) PixmapLoader.launcher.game;
        this.world = game.screen;
        // The skin is loaded already: the load only gains a reference, and shows the new screen
        // once the loads queued before it are done.
        new ConstructorHandle(game).ensureRegistered(new InfoDialog(game, world.layout));
        PixmapLoader.launcher.postRunnable(this);
    }

    @Override
    public final void run() {
        GameClient game = (GameClient) PixmapLoader.launcher.game;
        if (game.screen == this.world) {
            // The login page is not on show yet.
            PixmapLoader.launcher.postRunnable(this);
            return;
        }
        GameContext context = game.layoutHolder;
        if (context.match == null) {
            context.match = context.ended;
        }
        this.world.dispose();
        this.world = null;
        context.reset();
    }
}
