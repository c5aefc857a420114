package unnamed;

/**
 * Holds the game's services; handler and flag are set at construction, and the other fields start null.
 */
public final class GameConfig extends ActorHandler implements GameModule {
    
    public static final DelegatingExecutor DEFAULT_EXECUTOR =
            new DelegatingExecutor(0);
    
    public Batch2 batch;
    public PacketReader reader;
    public Localizer localizer;
    public ContextHolder task;
    public ResourceHelper helper;
    public DefaultState2 state;
    public SoundManager soundManager;
    public MusicPlayer musicPlayer;
    public GameContext context;
    public ContextHolder loadTask;
    
    public final ActionHandler4 handler;
    /** Cleared when a connection dialog closes (ClearSupplier). */
    public final AtomicBoolean flag = new AtomicBoolean();
    
    static {
        // Runs once when the class is loaded, so the factory is registered before any GameConfig
        // exists.
        Actor.registry.add(new EntryFactory(12));
    }
    
    public GameConfig(
            final ActionHandler4 handler) {
        this.handler = handler;
    }
    
}
