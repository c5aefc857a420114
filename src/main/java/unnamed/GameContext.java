/*
 * Central client context that owns the network session and every game service. The constructor
 * derives a device id and name, builds the shared stores, and constructs each service with this
 * context, storing it in serviceLocator by class. Services and the constructor register packet
 * handlers keyed by packet class. connect opens a session into match, sendPacket frames and queues
 * packets on it, and update hands received packets to their handlers each frame. saveState and
 * reset persist player data and close the session; while match is null, sending and updating do
 * nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public final class GameContext implements Disposable {

    /**
     * The live session, set by connect and cleared by reset; saveState persists and closes only
     * through it.
     */
    public ServiceRegistry2 match;
    /** The session that reset dropped, whose listeners the world built on it leaves when disposed. */
    public ServiceRegistry2 ended;
    // The session token of the handshake (a String, or null before the server gave one).
    public final ValueHolder token = new ValueHolder();
    /**
     * The reader passed to the constructor; its bufferHandle leads to the application preferences
     * that settings, connect and saveState read.
     */
    public final PacketReader appComponents;
    public final DataStore deviceInfo;
    public final ObjectFactory scheduler;
    public final DataStore preferences;
    public final DataFiles playerRoster;
    /**
     * Its target is the BufferQueue that saveState clears when it closes a session.
     */
    public final ConstructorHandle outgoing;
    public final TextFilter sequence;
    /**
     * Its entries map each packet class to its single handler; registerHandler fills the map and
     * update looks handlers up by a packet's exact class.
     */
    public final Pool handlers;
    /**
     * Maps each service class to the one instance built in the constructor; the getters fetch from
     * it and cast the result.
     */
    public final ObjectMap serviceLocator;

    public GameContext(ConstructorHandle executor, ActionHandler4 host, PacketReader reader) {
        appComponents = reader;
        ContentResolver resolver = ((Context) host.context).getContentResolver();
        var deviceInfo = new DataStore();
        // A fresh GlobalState replaces GlobalState.instance each time a GameContext is built.
        GlobalState.instance = new GlobalState();

        // CRC-32 of the Android ID
        String androidId = Settings.Secure.getString(resolver, "android_id");
        // The Android ID is parsed as a hexadecimal number; toByteArray gives its big-endian
        // two's-complement bytes, which can begin with an extra zero byte.
        byte[] idBytes = new BigInteger(androidId, 16).toByteArray();
        Crc32 crc = new Crc32();
        // The register starts at all ones, and each byte is folded in through the lookup table,
        // indexed by the low eight bits of byte XOR register.
        crc.value = -1;
        int length = idBytes.length;
        for (int i = 0; i < length; i++) {
            int[] table = Crc32.table;
            int value = crc.value;
            crc.value = table[(idBytes[i] ^ value) & 0xff] ^ value >>> 8;
        }
        // The complement masked to 32 bits is printed unsigned, so the id is a non-negative
        // decimal string of at most ten digits.
        deviceInfo.context = Long.toString(~crc.value & 0xffffffffL);

        // Fallback chain for the device name: the device_name system setting, then the lock screen
        // owner info, then manufacturer and model, then the host name.
        String deviceName = Settings.System.getString(resolver, "device_name");

        if (deviceName == null) {
            deviceName = Settings.Secure.getString(resolver, "lock_screen_owner_info");

            if (deviceName == null) {
                deviceName = Build.MANUFACTURER + ' ' +  Build.MODEL;

                // If manufacturer and model are blank, the name falls back to the local host name,
                // and it stays empty if that lookup fails.
                if (deviceName.trim().isEmpty()) {
                    deviceName = "";

                    try {
                        deviceName = InetAddress.getLocalHost().getHostName();
                    } catch (UnknownHostException ignored) {}
                }
            }
        }

        deviceInfo.store = deviceName;
        this.deviceInfo = deviceInfo;
        this.scheduler = new ObjectFactory(2);
        DataStore preferences = new DataStore();
        preferences.context = executor;
        preferences.store = new IntObjectMap();
        this.preferences = preferences;
        this.playerRoster = new DataFiles(executor);
        this.outgoing = new ConstructorHandle(11);
        TextFilter sequence = new TextFilter();
        sequence.mode = 1;
        this.sequence = sequence;
        // handlers and serviceLocator are assigned before any service is built, because the
        // services below receive this half-built context and register handlers through it.
        this.handlers = new Pool(0);
        this.serviceLocator = new ObjectMap(48);

        // Services are built in this order, each given this context; if one registers a handler
        // for a packet class that an earlier one already registered, registerHandler throws and
        // construction fails.
        serviceLocator.put(AccountValidator.class, new AccountValidator(this));
        serviceLocator.put(EventRegistry2.class, new EventRegistry2(this));
        serviceLocator.put(ServiceHost.class, new ServiceHost(this));
        serviceLocator.put(BindingHub.class, new BindingHub(this));
        
        // One ContextHolder pointing back at this context is shared by four ActionHandler8
        // handlers that differ only by index, 0 to 3, and is also published as a service.
        ContextHolder futureTask = new ContextHolder();
        futureTask.value = this;
        registerHandler(ResourcePacket.class, new ActionHandler8(futureTask, 0));
        registerHandler(TypedValue.class, new ActionHandler8(futureTask, 1));
        registerHandler(OptionalEntry.class, new ActionHandler8(futureTask, 2));
        registerHandler(ExtendedPacket.class, new ActionHandler8(futureTask, 3));
        serviceLocator.put(ContextHolder.class, futureTask);


        serviceLocator.put(EventBridge.class, new EventBridge(this));
        serviceLocator.put(MessageThrottle.class, new MessageThrottle(this));
        serviceLocator.put(ActionBinder2.class, new ActionBinder2(this));
        serviceLocator.put(ListSizer.class, new ListSizer(this));
        // Same pattern with three UpdateHandler instances, indices 0 to 2, over a DataStore whose
        // context is this; its store is filled in after the handlers are registered.
        DataStore dataStore = new DataStore();
        dataStore.context = this;
        registerHandler(ExtendedMessage.class, new UpdateHandler(dataStore, 0));
        registerHandler(ChangeEvent.class, new UpdateHandler(dataStore, 1));
        registerHandler(IntPairRecord2.class, new UpdateHandler(dataStore, 2));
        dataStore.store = new DataStore(16);
        serviceLocator.put(DataStore.class, dataStore);
        serviceLocator.put(ChatSettings.class, new ChatSettings(this));
        serviceLocator.put(GameEventRouter.class, new GameEventRouter(this));
        serviceLocator.put(EventRouter3.class, new EventRouter3(this));
        serviceLocator.put(EventRegistry.class, new EventRegistry(this));
        serviceLocator.put(ActionHub.class, new ActionHub(this));
        serviceLocator.put(HandlerRegistry.class, new HandlerRegistry(this));
        serviceLocator.put(MarkerTracker.class, new MarkerTracker(this));
        serviceLocator.put(StageEventRouter.class, new StageEventRouter(this));
        serviceLocator.put(ItemUpdateBroadcaster.class, new ItemUpdateBroadcaster(this));
        serviceLocator.put(TileSelector2.class, new TileSelector2(this));
        serviceLocator.put(MessageHandlerRegistry.class, new MessageHandlerRegistry(this));
        serviceLocator.put(ServiceRegistry.class, new ServiceRegistry(this));
        serviceLocator.put(ActionRouter.class, new ActionRouter(this));
        serviceLocator.put(BattleService.class, new BattleService(this));
        serviceLocator.put(ActionController.class, new ActionController(this));
        serviceLocator.put(AccountLoginGate.class, new AccountLoginGate(this));
        serviceLocator.put(EventPublisher.class, new EventPublisher(this));
        serviceLocator.put(TextCommandHandler.class, new TextCommandHandler(this));
        serviceLocator.put(PacketHandlers.class, new PacketHandlers(this));
        serviceLocator.put(EventRouter.class, new EventRouter(this));
        serviceLocator.put(QuestService.class, new QuestService(this));
        serviceLocator.put(PartyEventHandler.class, new PartyEventHandler(this));
        serviceLocator.put(CharacterQuery.class, new CharacterQuery(this));
        serviceLocator.put(ResourceHolder2.class, new ResourceHolder2(this));
        serviceLocator.put(EventRegistry3.class, new EventRegistry3(this));
        serviceLocator.put(EventBinder.class, new EventBinder(this));
        serviceLocator.put(ActionBinder.class, new ActionBinder(this));
        serviceLocator.put(EquipmentModel.class, new EquipmentModel(this));

        // One CallbackBridge owned by this context backs five PacketDispatcher handlers, indices 0
        // to 4, and is published as a service.
        CallbackBridge callbackBridge = new CallbackBridge();
        callbackBridge.owner = this;
        registerHandler(RangePacket.class, new PacketDispatcher(callbackBridge, 0));
        registerHandler(TripleIntPacket.class, new PacketDispatcher(callbackBridge, 1));
        registerHandler(TaggedDataRecord.class, new PacketDispatcher(callbackBridge, 2));
        registerHandler(DetailedPacket.class, new PacketDispatcher(callbackBridge, 3));
        registerHandler(SixIntMessage.class, new PacketDispatcher(callbackBridge, 4));
        serviceLocator.put(CallbackBridge.class, callbackBridge);

        serviceLocator.put(EventBusBinder.class, new EventBusBinder(this));
        serviceLocator.put(PlacementValidator.class, new PlacementValidator(this));
        serviceLocator.put(EventBinder2.class, new EventBinder2(this));
        serviceLocator.put(SpellCastController.class, new SpellCastController(this));
        serviceLocator.put(SkillTreeController.class, new SkillTreeController(this));
        serviceLocator.put(ChatFilterManager.class, new ChatFilterManager(this));
        serviceLocator.put(ListenerContext.class, new ListenerContext(this));
        serviceLocator.put(ActionEventHandler.class, new ActionEventHandler(this));
        serviceLocator.put(TradeHandler.class, new TradeHandler(this));
        serviceLocator.put(PlayerDataHandler.class, new PlayerDataHandler(this));
        serviceLocator.put(NamedIdLookup.class, new NamedIdLookup(this));
        // The jukebox service, which JukeboxController reads from the service locator.
        serviceLocator.put(SessionOwner.class, new SessionOwner(this));
        // The settings service, which the settings tab's presenters (SettingsOwner) join.
        serviceLocator.put(SettingsContext.class, new SettingsContext(this));
        // The handlers of the family CODE_9 entity packets (PacketRouter).
        serviceLocator.put(EntityPacketHandler.class, new EntityPacketHandler(this));
    }

    @Override
    public final void dispose() {
        // Disposing only saves and closes through saveState; unlike reset, it leaves match and
        // ended unchanged.
        saveState();
    }

    /**
     * Called when the connection is lost: saves and closes the session as saveState does, then
     * drops it, so that sendPacket does nothing and the next connect starts a new session.
     */
    public final void reset() {
        saveState();
        this.ended = this.match;
        this.match = null;
    }

    public final ItemUpdateBroadcaster getSessionService() {
        return (ItemUpdateBroadcaster)this.serviceLocator.get(ItemUpdateBroadcaster.class);
    }

    /**
     * Applies pending settings and, for a session whose level is 5, writes the player roster, this
     * player's inventory and their skill bar. It then asks the socket to close and empties the
     * outgoing queue whenever a session exists; match itself is not cleared here.
     */
    public final void saveState() {
        PacketReader appComponents = this.appComponents;
        var settingsStore = (DataStore) ((ConstructorHandle) appComponents.bufferHandle).target;
        SharedPreferences.Editor pendingEditor = (SharedPreferences.Editor) settingsStore.store;
        SharedPreferences.Editor skillsEditor = null;
        // A pending settings editor is applied once and then dropped, so a second call does not
        // apply it again.
        if (pendingEditor != null) {
            pendingEditor.apply();
            settingsStore.store = null;
        }
        ServiceRegistry2 session = this.match;
        if (session != null) {
            var player = session.cache;
            // Player data is written only when the session's level is 5; other levels still reach
            // the close below.
            if (session.level == 5) {
                ((DefaultState2) appComponents.config).getClass();
                DataFiles queue = session.social;
                Context launcher = PixmapLoader.launcher;
                var editor3 = launcher.getSharedPreferences("players", 0).edit();
                // The players file is cleared before it is refilled, so names no longer listed are
                // removed; enabled names are stored as 0 and disabled names as 1.
                editor3.clear();

                var enabled = ((ListenerSet) queue.enabledNames).iterator();
                while (enabled.hasNext()) {
                    editor3.putInt((String) enabled.next(), 0);
                }

                var disabled = ((ListenerSet) queue.disabledNames).iterator();
                while (disabled.hasNext()) {
                    editor3.putInt((String) disabled.next(), 1);
                }

                try {
                    editor3.apply();
                } catch (GameException2 unused) {
                }
                ((ProfileInstallReporter) appComponents.readHandler).getClass();
                var inventory = session.scheduler;

                // One file per player name, with one entry per item id holding its grid position.
                SharedPreferences.Editor edit = PixmapLoader.launcher.getSharedPreferences(TextUtils.format("inventory.%s", player.name), 0).edit();
                // Cleared first, so items the player no longer holds are not left in the file.
                edit.clear();
                var entries = inventory.items.values();
                while (entries.hasNext()) {
                    TileEntry entry = (TileEntry) entries.next();
                    int itemId = entry.id;
                    int count = entry.position;
                    edit.putInt(Integer.toString(itemId), count);
                }
                try {
                    edit.apply();
                } catch (GameException2 unused2) {
                }

                ((DefaultState2) appComponents.streamHolder).getClass();
                SlotTable2 skills = session.timers;
                SharedPreferences prefs2 = PixmapLoader.launcher.getSharedPreferences(TextUtils.format("skills.%s", player.name), 0);
                int[] keys = skills.keys;
                // Iterates over a copy of the keys, saving each spell's place on the bar. Zero keys
                // are skipped, and the file is cleared first so removed spells are not kept.
                int[] array = Arrays.copyOf(keys, keys.length);
                skillsEditor = prefs2.edit().clear();
                for (int i = 0; i < array.length; i++) {
                    int type = array[i];
                    if (type != 0) {
                        String str2 = Integer.toString(type);
                        if (skillsEditor == null) {
                            skillsEditor = prefs2.edit();
                        }
                        // The value stored is the key's index in the array; for example, keys {0,
                        // 17, 0, 42} save "17" as 1 and "42" as 3.
                        skillsEditor.putInt(str2, i);
                    }
                }
                if (skillsEditor != null) {
                    try {
                        skillsEditor.apply();
                    } catch (GameException2 unused3) {
                    }
                }
            }
            ((SocketClient) this.match.config.bufferHandle).requestClose();
            ((BufferQueue) outgoing.target).clear();
        }
    }

    // The name some callers use for sendPacket.
    public final void send(Packet packet) {
        sendPacket(packet);
    }

    /**
     * Frames a packet as category byte, opcode byte, an optional sequence number and the packet
     * body. When the session has a key, it then scrambles the frame and queues it on the session's
     * socket; with no session, nothing is sent.
     */
    public final void sendPacket(Packet packet) {
        ServiceRegistry2 state = this.match;
        if (state != null) {
            PacketReader datasource = state.config;
            SocketClient handle = (SocketClient) datasource.bufferHandle;
            // The sequence counter lives in the session's readHandler: the number is base plus an
            // offset that wraps from 9 to 0, so base 100 with offset 9 sends 109 and leaves the
            // offset at 0.
            TextFilter counter = (TextFilter) ((CallbackBridge) datasource.readHandler).owner;
            int base = ((CounterHolder) counter.pattern).value;
            int offset = counter.mode;
            int sequenceNumber = base + offset;
            counter.mode = (offset + 1) % 10;
            Writer writer = new Writer();
            writer.buffer = new byte[16];
            int index = 0;
            writer.size = 0;
            writer.chunked = false;
            // Each frame starts with the category's level and then the opcode's level, one byte
            // each.
            writer.writeByte(packet.getCategory().level);
            writer.writeByte(packet.getOpcode().level);
            // Packets with category CODE_40 or opcode CODE_51 carry no sequence number; for the
            // rest, writeInt16 is used from 253 up and writeInt8 below that.
            if (packet.getCategory() != Opcode.CODE_40 && packet.getOpcode() != FieldType.CODE_51) {
                if (sequenceNumber >= 253) {
                    writer.writeInt16(sequenceNumber);
                } else {
                    writer.writeInt8(sequenceNumber);
                }
            }

            packet.write(writer);
            int byteCount = writer.size;
            byte[] byteArray = new byte[byteCount];
            // Only the first writer.size bytes of the buffer form the frame.
            System.arraycopy(writer.buffer, 0, byteArray, 0, byteCount);

            int key = ((IntPair11) datasource.config).first;
            // Scrambling applies only with a positive key from the session's IntPair11, and only
            // when neither of the first two bytes is 255.
            if (key > 0 && (byteArray[0] & 255) != 255 && (byteArray[1] & 255) != 255) {
                KeyTable.applyKey(byteArray, key);

                // interleave the bytes, then flip the high bit of every byte with low bits set
                byte[] bArr = new byte[byteCount];
                int i3 = 0;
                int i4 = 0;
                // The first half, rounded up, fills the even slots in order, and the rest fill the
                // odd slots from the highest down; five bytes b0..b4 become b0 b4 b1 b3 b2, and
                // four become b0 b3 b1 b2.
                while (i3 < byteCount) {
                    bArr[i3] = byteArray[i4];
                    i3 += 2;
                    i4++;
                }

                int i2 = i3 - 1;
                // For an odd count, i3 - 1 is past the end, so the downward walk starts at i3 - 3,
                // e.g. five bytes give i3 = 6 and a start at 3.
                if (byteCount % 2 != 0) {
                    i2 = i3 - 3;
                }

                while (i2 >= 0) {
                    bArr[i2] = byteArray[i4];
                    i2 -= 2;
                    i4++;
                }

                System.arraycopy(bArr, 0, byteArray, 0, byteCount);
                for (; index < byteCount; index++) {
                    byte current = byteArray[index];
                    // Bytes whose low seven bits are all zero (0x00 and 0x80) are left as they
                    // are, so 0x05 becomes 0x85 and 0x85 becomes 0x05.
                    if ((current & 0x7f) != 0) {
                        byteArray[index] = (byte) (current ^ 0x80);
                    }
                }
            }

            // Once the socket has been asked to close, the frame is dropped instead of queued.
            if (!handle.closeRequested.get()) {
                handle.sendQueue.add(byteArray);
            }
        }
    }

    /**
     * Each packet class can have only one handler; a second registration throws
     * IllegalArgumentException with the class's simple name as its message.
     */
    public final void registerHandler(Class type, Handler2 handler) {
        Pool pool = this.handlers;
        ObjectMap<Class, Handler2> concurrentHashMap = pool.entries;
        if (concurrentHashMap.containsKey(type)) {
            String simpleName = type.getSimpleName();
            StringBuilder sb = new StringBuilder();
            sb.append(simpleName);
            throw new IllegalArgumentException(sb.toString());
        }
        concurrentHashMap.put(type, handler);
    }

    // The name StageEventRouter uses for registerHandler.
    public final void register(Class type, Handler2 handler) {
        registerHandler(type, handler);
    }

    public final SpellCastController getAiService() {
        return (SpellCastController)this.serviceLocator.get(SpellCastController.class);
    }

    /**
     * With a session already present, connection-state ordinals 0 and 1 replace its pending action
     * with runnable and return, and ordinal 2 runs runnable at once. Any other state, or no
     * session, builds a new session that replaces match and carries runnable as its pending
     * action.
     */
    public final void connect(ActionDispatcher4 listener, Runnable runnable) {

        ServiceRegistry2 existing = match;

        if (existing != null) {

            int ordinal = ((ConnectionState) ((SocketClient) existing.config.bufferHandle).state.get()).ordinal();

            if (ordinal == 0 || ordinal == 1) {
                this.match.pendingAction = runnable;
                return;
            }

            if (ordinal == 2) {
                runnable.run();
                return;
            }

        }

        this.scheduler.getClass();
        SocketClient handle = new SocketClient();
        PacketReader connection = new PacketReader();
        connection.bufferHandle = handle;
        connection.config = new IntPair11(3);
        connection.readHandler = new CallbackBridge(6);
        connection.streamHolder = new ConstructorHandle(7);

        (this.match = new ServiceRegistry2(connection)).pendingAction = runnable;

        var settings = (ConstructorHandle) appComponents.bufferHandle;
        // The connection type preference maps PLAINTEXT to 1 and SECURE to 2; any other value
        // throws IllegalArgumentException.
        String name = ((SharedPreferences) ((DataStore) settings.target).context).getString("game.connection.type", "PLAINTEXT");

        if (null == name) {
            throw new NullPointerException("Name is null");
        }
        int type;
        if (name.equals("PLAINTEXT")) {
            type = 1;
        } else {
            if (!name.equals("SECURE")) {
                String str = "No enum constant net.limbeo.client.net.Connection.Type.".concat(name);
                throw new IllegalArgumentException(str);
            }
            type = 2;
        }

        String host = ((SharedPreferences) ((DataStore) settings.target).context).getString("game.host", "game.server.example");
        // The port defaults to 8078 and is clamped into 1..65535, so 0 becomes 1 and 70000 becomes
        // 65535.
        int port = MathUtils.clamp(((SharedPreferences) ((DataStore) settings.target).context).getInt("game.port", 8078), 1, 65535);

        // Each SocketClient can be started only once; a second start throws IllegalStateException.
        if (!handle.started.compareAndSet(false, true)) {
            throw new IllegalStateException();
        }
        handle.state.set(ConnectionState.STARTED);
        Connection0 connector = new Connection0(handle, type, host, port);
        // Connection0 runs on its own thread; a failure of connectFuture is mapped by
        // ByteCodecFunction(4), and the outcome reaches listener on GameClient.MAIN_EXECUTOR.
        new Thread(connector).start();
        handle.connectFuture.exceptionally(new ByteCodecFunction(4)).thenAcceptAsync(new ConsumerAdapter(1, listener), GameClient.MAIN_EXECUTOR);
    }

    /**
     * Hands every packet received since the last frame to the handler registered for its class;
     * once the connection has ended, the handler of ConnectionLostPacket gets one.
     */
    public final void update() {
        ServiceRegistry2 session = this.match;
        // The loop stops when readPacket returns null, or when a handler clears or replaces match,
        // so packets from a dropped session are not handled after reset.
        while (session != null && this.match == session) {
            Object packet;
            try {
                packet = session.config.readPacket();
            } catch (EndOfStreamException ended) {
                // An ended stream is turned into a ConnectionLostPacket so that its handler can
                // react.
                packet = new ConnectionLostPacket();
            }
            if (packet == null) {
                return;
            }
            // The lookup uses the exact runtime class, so a packet whose class has no handler is
            // skipped.
            Handler2 handler = (Handler2) this.handlers.entries.get(packet.getClass());
            if (handler != null) {
                handler.accept(packet);
            }
        }
    }

    /** The "application" preferences (game.host, game.version, game.chat.whispers...). */
    public final SharedPreferences settings() {
        return (SharedPreferences) ((DataStore) ((ConstructorHandle) appComponents.bufferHandle).target).context;
    }

    public final PlayerDataHandler getDataHandler() {
        return (PlayerDataHandler)serviceLocator.get(PlayerDataHandler.class);
    }
}
