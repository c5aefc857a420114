package unnamed;

public abstract class AbstractScreen implements Disposable {
    public DebugOverlay debugOverlay;
    public com.badlogic.gdx.scenes.scene2d.ui.Skin uiRoot;
    public IterableItemSet layout;
    public String cacheKey;

    public final Fonts inputHandler;
    public final ViewportCamera dispatcher;
    public final TaskRunner disposables;
    public final TaskRunner tempDisposables;
    // The names some callers use for disposables: the same registry of this screen's dialogs
    // and windows, keyed by class.
    public final TaskRunner components, dialogs, windows, screens;
    public final TaskRunner registry, preferences;

    public final GameHost game;

    /**
     * game must be a GameClient, because the constructor and every accessor cast it to one.
     */
    public AbstractScreen(GameHost screenConfig, IterableItemSet layoutData) {
        this.game = screenConfig;
        this.layout = layoutData;
        this.inputHandler = new Fonts(((GameClient) screenConfig).stageHolder);
        // The dispatcher takes the input handler, so the handler has to be built first.
        this.dispatcher = new ViewportCamera(((GameClient) screenConfig).pageHolder, this.inputHandler);
        final StatusAction statusAction = new StatusAction(0, this);
        this.inputHandler.listener = statusAction;
        this.tempDisposables = new TaskRunner(2);
        UiToggleHandler c32 = new UiToggleHandler(this, 0);
        // Each registration binds one code to a handler on this screen, with selector 0, 1 or 2
        // respectively.
        IndexMatchHandler IndexMatchHandlerR = new IndexMatchHandler(139, c32);
        dispatcher.addListener(IndexMatchHandlerR);
        UiToggleHandler c32_2 = new UiToggleHandler(this, 1);
        IndexMatchHandler IndexMatchHandlerR2 = new IndexMatchHandler(140, c32_2);
        dispatcher.addListener(IndexMatchHandlerR2);
        UiToggleHandler c32_3 = new UiToggleHandler(this, 2);
        IndexMatchHandler IndexMatchHandlerR3 = new IndexMatchHandler(120, c32_3);
        dispatcher.addListener(IndexMatchHandlerR3);
        this.disposables = new TaskRunner(1);
        this.components = this.disposables;
        this.dialogs = this.disposables;
        this.windows = this.disposables;
        this.screens = this.disposables;
        this.registry = this.disposables;
        this.preferences = this.disposables;
    }

    // Attaches the debug overlay and routes input to this screen's dispatcher.
    public void show() {
        debugOverlay = new DebugOverlay(this);
        dispatcher.addActor(debugOverlay);
        KeyboardCallback displayManager = PixmapLoader.displayManager;
        // The input processor is swapped while holding the display manager's lock.
        synchronized (displayManager) {
            displayManager.inputProcessor = dispatcher;
        }
    }

    // Takes the debug overlay off the stage; show adds a new one when the screen comes back.
    public void hide() {
        if (debugOverlay != null) {
            debugOverlay.detach();
            debugOverlay = null;
        }
    }

    @Override
    public final void dispose() {
        disposables.dispose();
        tempDisposables.dispose();
        dispatcher.dispose();
        inputHandler.dispose();
        // The cache key is unloaded before it is cleared.
        getAssetManager().unload(cacheKey);
        cacheKey = null;
        uiRoot = null;
    }

    public final ResourceHelper getAssetManager() {
        return ((GameClient) game).worldModel;
    }

    // The names some callers use for getAssetManager.
    public final ResourceHelper assets() {
        return getAssetManager();
    }

    public final ResourceHelper resources() {
        return getAssetManager();
    }

    // The name WorldSession uses for getAssetManager, where a character's look is loaded again.
    public final ResourceHelper getRegistry() {
        return getAssetManager();
    }

    public final DataFiles getViewport() {
        return getScreenManager().playerRoster;
    }

    public final Localizer getLocale() {
        return ((GameClient) game).inputRouter;
    }

    // The name some callers use for getLocale.
    public final Localizer strings() {
        return getLocale();
    }

    // The name some callers use for getLocale.
    public final Localizer getLocalizer() {
        return getLocale();
    }

    // The name some callers use for getLocale.
    public final Localizer localizer() {
        return getLocale();
    }

    public final GameContext getScreenManager() {
        return ((GameClient) game).layoutHolder;
    }

    public final SoundManager getAudio() {
        return ((GameClient) game).renderer;
    }

    // The names some callers use for getAudio.
    public final SoundManager getSounds() {
        return getAudio();
    }

    public final SoundManager sounds() {
        return getAudio();
    }

    /**
     * Closing is the same as dispose.
     */
    public void close() {
        dispose();
    }

    /** The screen's page navigator; null until the screen sets one. */
    public Navigator pageNavigator;

    public final Navigator navigator() {
        return this.pageNavigator;
    }
}
