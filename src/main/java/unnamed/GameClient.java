package unnamed;

import java.util.concurrent.Executor;

/**
 * The game the launcher runs. It holds the services every screen reaches through its game (the
 * asset helper, the translator, the game context with its connection, the sound effects and the
 * music) and the screen on show, and passes the launcher's lifecycle on to them. create builds
 * the first screen.
 */
public final class GameClient implements GameHost {
    /** Runs tasks on the game's thread, through the launcher's runnable queue. */
    public static final Executor MAIN_EXECUTOR = GameConfig.DEFAULT_EXECUTOR;

    public StageHolder stageHolder;
    public Batch2 pageHolder;
    public ResourceHelper worldModel;
    public Localizer inputRouter;
    public GameContext layoutHolder;
    public SoundManager renderer;
    public MusicPlayer audioBridge;
    public Object appComponents;
    public GameState state;
    /** The screen on show, or null before the first one. */
    public AbstractScreen screen;

    @Override
    public final void create() {
        if (this.worldModel == null) {
            this.worldModel = PixmapLoader.renderer;
        }
        if (this.inputRouter == null) {
            this.inputRouter = Localizer.getInstance();
        }
        new ConstructorHandle(this).setupScreen();
    }

    /**
     * Shows screen in place of the current one, which is disposed.
     */
    public final void setScreen(AbstractScreen screen) {
        AbstractScreen old = this.screen;
        this.screen = screen;
        if (old != null && old != screen) {
            old.dispose();
        }
        if (screen != null) {
            screen.show();
        }
    }

    /**
     * Sends a packet through the game context's connection.
     */
    public final void send(Packet packet) {
        this.layoutHolder.sendPacket(packet);
    }

    @Override
    public final void resize(int width, int height) {
        AbstractScreen screen = this.screen;
        if (screen != null) {
            screen.dispatcher.viewport.update(width, height);
            screen.inputHandler.resize(width, height);
        }
    }

    @Override
    public final void render() {
        AbstractScreen screen = this.screen;
        if (screen != null) {
            screen.dispatcher.update(PixmapLoader.settings.deltaTime);
            screen.dispatcher.draw();
        }
    }

    @Override
    public final void pause() {
        if (this.renderer != null) this.renderer.pause();
        if (this.audioBridge != null) this.audioBridge.pause();
    }

    @Override
    public final void resume() {
        if (this.renderer != null) this.renderer.resume();
        if (this.audioBridge != null) this.audioBridge.resume();
    }

    @Override
    public final void dispose() {
        AbstractScreen screen = this.screen;
        this.screen = null;
        if (screen != null) {
            screen.dispose();
        }
        if (this.audioBridge != null) this.audioBridge.dispose();
        if (this.renderer != null) this.renderer.dispose();
    }
}
