package unnamed;

import java.util.Collections;

/**
 * Holds the state objects for one session. Only config comes from the caller; everything else is
 * created fresh in the constructor.
 */
public final class ServiceRegistry2 {

    public final Integer maxSize;
    public final PlayerStats2 cache;
    public final SlotTable2 timers;
    public final Localizer session;
    public final EquipmentSet sender;
    public final ArrayIterable scheduler;
    public final PacketReader config;
    public final PacketReader spawnConfig;
    public final DataStore lookup;
    public final ListHolder bucketA;
    public final DataStore pool;
    public final ListHolder bucketB;
    public final WorldSession events;
    public final DataStore filter;
    public final DataFiles social;
    public final Localizer store;
    public final DefaultState2 roster;
    public final ListPage tracker;
    public final IntPair11 counter;
    public final CallbackBridge timeline;
    public final LayoutData model;
    public final Localizer buffer;
    public final RateLimiter limiter;
    public final TradeState rules;
    public final SessionState stats;
    public final CallbackBridge links;
    public final GuildInfo guild;
    public final ThreadStore state = new ThreadStore();
    /** Paces the trade requests: a new one goes out only 5 s after the last (EventRouter2). */
    public final Cooldown tradeCooldown = new Cooldown();
    /** The amounts EventDispatcher5 is told of. */
    public final ScoreTracker scores = new ScoreTracker();

    /**
     * A new registry starts with status 0, level 1 and no pending action.
     */
    public int status = 0;
    public Runnable pendingAction;
    public int level = 1;

    /** The one running step sequence; a running one is cancelled before it is replaced. */
    public final StepHolder sequenceHolder = new StepHolder();
    /** The current target. */
    public final PlayerList players = new PlayerList();
    /** What party chat keeps beside the party (lookup): hidden bubbles, last messages, own index. */
    public final Party partyChat = new Party();
    /** The id the last player state update carried; sent with the selected index. */
    public int currentId;
    /** The selectable entries (first, a list) and the index now selected (second). */
    public final Pair selection;
    /** The shop now open: its name, cards and recipes. */
    public final ShopCatalog catalog = new ShopCatalog();
    /** The switches the debug commands flip. */
    public final DebugOptions debug = new DebugOptions();
    /** The name search of the social list; its text is trimmed before the entries are matched. */
    public final SearchText searchField = new SearchText();

    /** The text of a name search, empty while none is entered. */
    public static final class SearchText {
        public String text = "";
    }

    public ServiceRegistry2(final PacketReader config) {
        this.config = config;
        // Chosen at random with bound 1,000,000 for each instance, so separate registries normally
        // get different values.
        this.maxSize = MathUtils.random(1_000_000);
        this.cache = new PlayerStats2();

        var localizer = new Localizer();
        // Collections.emptyList() is immutable, so list fields set from it must be replaced rather
        // than added to. The same holds for every emptyList below.
        localizer.entries = Collections.emptyList();
        // Chained assignment: both fields start at 0.
        localizer.second = localizer.first = 0;
        this.session = localizer;

        this.sender = new EquipmentSet();
        this.scheduler = new ArrayIterable();
        this.timers = new SlotTable2();
        this.events = new WorldSession();

        var packetReader = new PacketReader();
        packetReader.config = Collections.emptyList();
        packetReader.size = IntPair3.SMALL;
        this.spawnConfig = packetReader;

        this.lookup = new DataStore(11);
        this.bucketA = new ListHolder(0);
        this.pool = new DataStore(8);
        this.bucketB = new ListHolder(1);

        var store = new DataStore();
        store.store = Collections.emptyList();
        this.filter = store;

        var storeLocalizer = new Localizer();
        storeLocalizer.first = Collections.emptyList();
        storeLocalizer.second = Collections.emptyList();
        this.store = storeLocalizer;

        this.counter = new IntPair11( 1);

        var layoutData = new LayoutData();
        layoutData.leftItems = Collections.emptyList();
        layoutData.rightItems = Collections.emptyList();
        this.model = layoutData;

        var listPage = new ListPage();
        listPage.items = Collections.emptyList();
        this.tracker = listPage;

        this.roster = new DefaultState2();
        this.buffer = new Localizer(9);
        this.social = new DataFiles();
        this.timeline = new CallbackBridge(7);
        this.rules = new TradeState(0);
        this.limiter = new RateLimiter( 1);
        this.guild = new GuildInfo();
        this.stats = new SessionState();
        this.links = new CallbackBridge();
        var selection = new Pair();
        selection.first = Collections.emptyList();
        selection.second = 0;
        this.selection = selection;
    }
}
