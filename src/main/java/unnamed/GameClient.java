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
    public PacketReader appComponents;
    public GameState state;
    /** The game's services and flags; built in create with the platform host. */
    public GameConfig config;
    /** The screen on show, or null before the first one. */
    public AbstractScreen screen;

    @Override
    public final void create() {
        // The asset manager (which first copies the packaged "gfx" folder to local storage) with
        // the loaders of every asset type; the images come from the graphics files through the
        // reader cache.
        ConstructorHandle assets = new ConstructorHandle(6);
        this.worldModel = new ResourceHelper(assets, new ResourceHelper(assets));
        if (this.inputRouter == null) {
            this.inputRouter = Localizer.getInstance();
        }
        this.pageHolder = new Batch2();
        this.stageHolder = new StageHolder();
        this.renderer = new SoundManager(new Assets((AssetManager2) assets.target));
        this.audioBridge = new MusicPlayer(PixmapLoader.launcher);
        // The application components the game context keeps: the "application" preferences and
        // the stores of the players, the inventories and the skills that saveState writes.
        PacketReader components = new PacketReader();
        components.bufferHandle = new ConstructorHandle(0);
        components.config = new DefaultState2();
        components.readHandler = new ProfileInstallReporter();
        components.streamHolder = new DefaultState2();
        this.appComponents = components;
        // The host through which the game context reaches the platform (the launcher's activity).
        ActionHandler4 host = new ActionHandler4(0);
        host.context = PixmapLoader.launcher;
        this.config = new GameConfig(host);
        this.layoutHolder = new GameContext(assets, host, components);
        // The first screen is shown once its skin has loaded; render drives the loading.
        new ConstructorHandle(this).setupScreen();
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
        // One loading step a frame; a finished load calls back, which may show a screen.
        ((AssetManager2) this.worldModel.store).update();
        // The packets received since the last frame reach their handlers.
        this.layoutHolder.update();
        // The timed tasks of the outgoing queue (a cast's end, the pending-id flushes) take their
        // step while there is a session; its end empties the queue.
        if (this.layoutHolder.match != null) {
            ((BufferQueue) this.layoutHolder.outgoing.target).update();
        }
        AbstractScreen screen = this.screen;
        if (screen != null) {
            GlUtil.clearScreen(Color.BLACK);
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
