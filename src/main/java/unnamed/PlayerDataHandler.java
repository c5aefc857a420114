/*
 * Handles the server's welcome replies for the player. The constructor registers message callbacks
 * on the GameContext, and handleEvent branches on a value derived from the welcome code's tier.
 * One branch fills the player's name, stats, equipment and map info, and invalidates data files
 * whose size or checksum differ. processPending then requests the first missing file, or sends the
 * final IntPairArg2 once nothing is missing. Another branch loads the map layout, spell slots,
 * inventory order, saved player states and news, then raises match.level to 5. Listeners in cache
 * are notified through ErrorMessage callbacks as each step finishes.
 */
package unnamed;

import android.content.SharedPreferences;

import j$.util.Collection$_EL;
import j$.util.Objects;
import j$.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;

public final class PlayerDataHandler {
    public final GameContext context;
    /**
     * Set of listeners notified with forEach. In the two dialog branches of handleEvent its
     * entries are cast to GameConnectionController.
     */
    public final DataStore cache;

    public PlayerDataHandler(GameContext context) {
        this.context = context;
        // Each registration pairs a packet class with an ErrorMessage or ListenerOwner callback
        // that carries a numeric kind and this handler.
        context.registerHandler(AbstractMessage.class, new ErrorMessage(12, this));
        context.registerHandler(AbstractPacket2.class, new ErrorMessage(16, this));
        context.registerHandler(StatePacket.class, new ErrorMessage(17, this));
        context.registerHandler(AbstractPacket.class, new ErrorMessage(18, this));
        context.registerHandler(BasePacket.class, new ErrorMessage(19, this));
        context.registerHandler(WelcomeCodePacket.class, new ListenerOwner(20, this));
        this.cache = new DataStore(16);
    }

    public static void handleEvent(PlayerDataHandler handler, WelcomeCodePacket event) {
        GameContext context = handler.context;
        DataStore preferences = context.preferences;
        DataStore cache = handler.cache;
        SizeTier code = event.welcomeCode;
        Message entity = event.welcomeCodeData;
        // The switch is on the value decrementChecked derives from code.tier. Only results 1 to 4
        // do anything, and the default returns at once.
        int option = MathUtil.decrementChecked(code.tier);
        switch (option) {
            case 1: {
                WelcomeCodeDataSelectCharacter data = (WelcomeCodeDataSelectCharacter) entity;
                ServiceRegistry2 service = context.match;
                DataFiles pubFiles = context.playerRoster;
                // Session id, character id, login message code and settings are stored on the
                // match service. processPending later reads status and session.config from there.
                service.status = data.sessionId;
                service.session.config = data.characterId;
                PacketReader spawnConfig = service.spawnConfig;
                spawnConfig.reporter = data.loginMessageCode;
                spawnConfig.value = data.settings;
                PlayerStats2 currentStats = service.cache;
                // The name is assigned and every listener in listeners.store is told of it before
                // the next field is set.
                String name = currentStats.name = data.name;
                DataStore listeners = currentStats.listeners;
                CoordinateCache profile = currentStats.stats;
                ObjectMapIterator nameIterator = ((ListenerSet) listeners.store).iterator();
                while (nameIterator.hasNext()) {
                    ((PlayerStatsListener) nameIterator.next()).onNameChanged(name);
                }
                currentStats.health = data.classId;
                ObjectMapIterator classIterator = ((ListenerSet) listeners.store).iterator();
                while (classIterator.hasNext()) {
                    ((PlayerStatsListener) classIterator.next()).onTitleChanged(currentStats.title);
                }
                String title = currentStats.title = data.title;
                ObjectMapIterator titleIterator = ((ListenerSet) listeners.store).iterator();
                while (titleIterator.hasNext()) {
                    ((PlayerStatsListener) titleIterator.next()).onTitleChanged(title);
                }
                currentStats.setGuildName(data.guildName);
                currentStats.setGuildRank(data.guildRank);
                currentStats.extra = data.mapId;
                currentStats.setGuildRankName(data.guildRankName);
                currentStats.setAdmin(data.admin);
                profile.level = data.level;
                CharacterStats characterStats = data.stats;
                currentStats.setMaxHp(characterStats.maxHp);
                currentStats.setHp(characterStats.hp);
                currentStats.setMaxTp(characterStats.maxTp);
                currentStats.setTp(characterStats.tp);
                currentStats.setSp(characterStats.maxSp);
                currentStats.setMaxSp(characterStats.maxSp);
                WelcomeBaseStats received = characterStats.baseStats;
                // A new BaseStats is filled field by field from the received WelcomeBaseStats, so
                // the stored object is separate from the packet's.
                BaseStats baseStats = new BaseStats();
                baseStats.strength = received.strength;
                baseStats.agility = received.agility;
                baseStats.intelligence = received.intelligence;
                baseStats.wisdom = received.wisdom;
                baseStats.constitution = received.constitution;
                baseStats.charisma = received.charisma;
                currentStats.setBaseStats(baseStats);
                currentStats.setSecondaryStats(characterStats.secondaryStats);
                currentStats.setStatPoints(characterStats.statPoints);
                currentStats.setSkillPoints(characterStats.skillPoints);
                // karma is stored in flags, and every listener is then told through
                // onKarmaChanged.
                int karma = currentStats.flags = characterStats.karma;
                ObjectMapIterator karmaIterator = ((ListenerSet) listeners.store).iterator();
                while (karmaIterator.hasNext()) {
                    ((PlayerStatsListener) karmaIterator.next()).onKarmaChanged(karma);
                }
                currentStats.title = data.guildTag;
                profile.value = data.experience;
                // The experience value is stamped with the current clock time in startNanos.
                profile.startNanos = Clock.now().nanos;
                EquipmentSet equipment = context.match.sender;
                EquipmentData equipped = data.equipment;
                equipment.set(EquipmentSlot.HAT, equipped.hat);
                equipment.set(EquipmentSlot.NECKLACE, equipped.necklace);
                equipment.set(EquipmentSlot.ARMOR, equipped.armor);
                equipment.set(EquipmentSlot.WEAPON, equipped.weapon);
                equipment.set(EquipmentSlot.SHIELD, equipped.shield);
                equipment.set(EquipmentSlot.BELT, equipped.belt);
                // The rings, armlets and bracers lists each supply two slots from their first two
                // entries, so each needs at least two elements.
                equipment.set(EquipmentSlot.RING_1, (Integer) equipped.rings.get(0));
                equipment.set(EquipmentSlot.RING_2, (Integer) equipped.rings.get(1));
                equipment.set(EquipmentSlot.ARMLET_1, (Integer) equipped.armlets.get(0));
                equipment.set(EquipmentSlot.ARMLET_2, (Integer) equipped.armlets.get(1));
                equipment.set(EquipmentSlot.BRACER_1, (Integer) equipped.bracers.get(0));
                equipment.set(EquipmentSlot.BRACER_2, (Integer) equipped.bracers.get(1));
                equipment.set(EquipmentSlot.GLOVES, equipped.gloves);
                equipment.set(EquipmentSlot.BOOTS, equipped.boots);
                equipment.set(EquipmentSlot.ACCESSORY, equipped.accessory);
                preferences.setMapInfo(data.mapId, data.mapChecksum, data.mapFileSize);
                // Each of the four data files is checked against its local index. A size or
                // checksum mismatch invalidates that file's path pattern; for example, a changed
                // item checksum invalidates "pub/dat%03d.eif". The item and class patterns share
                // the "pub/dat" prefix and differ only in extension.
                if (!((FileIndex) pubFiles.enabledNames).matches(data.itemFileSize, data.itemChecksum)) {
                    pubFiles.invalidate("pub/dat%03d.eif");
                }
                if (!((FileIndex) pubFiles.disabledNames).matches(data.npcFileSize, data.npcChecksum)) {
                    pubFiles.invalidate("pub/dtn%03d.enf");
                }
                if (!((FileIndex) pubFiles.spellData).matches(data.spellFileSize, data.spellChecksum)) {
                    pubFiles.invalidate("pub/dsl%03d.esf");
                }
                if (!((FileIndex) pubFiles.classData).matches(data.classFileSize, data.classChecksum)) {
                    pubFiles.invalidate("pub/dat%03d.ecf");
                }
                // The level is raised to 4 before processPending, which then either starts a file
                // request or sends the final request.
                context.match.level = 4;
                handler.processPending();
                break;
            }
            case 2: {
                NewsPacket message = (NewsPacket) entity;
                ServiceRegistry2 service = context.match;
                PacketReader components = context.appComponents;
                PlayerStats2 stats = service.cache;
                ArrayIterable items = service.scheduler;
                SlotTable2 slots = service.timers;
                PlayerStats2 currentStats = service.cache;
                // The layout is fetched by the map id stored in stats.extra when the earlier reply
                // was handled, so that reply must come first.
                BoardLayout mapData = preferences.getSprite(stats.extra);
                WorldSession session = service.events;
                session.setLayout(mapData);
                session.replaceAll(message.footer);
                ArrayList records = message.records;
                IntObjectMap slotMap = slots.map;
                // The slot table is kept only when the incoming records carry exactly its keys. A
                // size difference or any start missing from the map clears it, and every record is
                // then put. For example, 3 stored keys and 3 records with one new key clear the
                // table and reload all 3.
                if (records.size() != slotMap.size) {
                    slots.clear();
                }
                for (Object record : records) {
                    if (!slotMap.containsKey(((Span2) record).start)) {
                        slots.clear();
                        break;
                    }
                }
                for (Object record : records) {
                    Span2 spell = (Span2) record;
                    slots.put(spell.start, spell.end);
                }
                currentStats.setSync(message.settings);
                ArrayList entries = message.entries;
                // Guarantees at least one entry passing IndexedPredicate(5) before the list is sorted
                // and loaded.
                if (Collection$_EL.stream(entries).noneMatch(new IndexedPredicate(5))) {
                    Span span = new Span();
                    span.start = 1;
                    span.end = 0;
                    entries.add(span);
                }
                // Entries are mapped through SpanToEntry, sorted by natural order and each added
                // to items by IndexedAction(3). requireNonNull fails early if items is null.
                Stream stream = Collection$_EL.stream(entries).map(new SpanToEntry(handler)).sorted();
                Objects.requireNonNull(items);
                stream.forEach(new IndexedAction(3, items));
                DataFiles dataFiles = service.social;
                {
                    // Stored ints in the "players" preferences map to states 1, 2 or 3 (stored 0,
                    // stored 1, anything else). decrementChecked of the state then selects enable
                    // for case 0, disable for case 1 and nothing otherwise.
                    SharedPreferences blocked = PixmapLoader.launcher.getSharedPreferences("players", 0);
                    try {
                        for (String key : blocked.getAll().keySet()) {
                            int state;
                            try {
                                switch (blocked.getInt(key, 0)) {
                                    case 0:
                                        state = 1;
                                        break;
                                    case 1:
                                        state = 2;
                                        break;
                                    default:
                                        state = 3;
                                        break;
                                }
                            } catch (NumberFormatException ignored) {
                                continue;
                            }
                            switch (MathUtil.decrementChecked(state)) {
                                case 0:
                                    dataFiles.enable(key);
                                    break;
                                case 1:
                                    dataFiles.disable(key);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (GameException2 ignored) {
                    }
                }

                // The IntIntMap is sized by hand: threshold is 80% of tableSize, mask is
                // tableSize-1 and shift is the mask's leading zeros as a long. The mask assumes
                // tableSize is a power of two. If tableSize were 64, threshold would be 51, mask
                // 63 and shift 58.
                IntIntMap inventoryCounts = new IntIntMap();
                int tableSize = ListenerSet.tableSize(51, 0.8F);
                inventoryCounts.threshold = (int) (tableSize * 0.8F);
                inventoryCounts.shift = Long.numberOfLeadingZeros(inventoryCounts.mask = tableSize - 1);
                inventoryCounts.keys = new int[tableSize];
                inventoryCounts.values = new int[tableSize];
                restore:
                {
                    // Keys in "inventory.<name>" are item ids as text and values are grid
                    // positions. A key that is not a number is skipped.
                    SharedPreferences inventory = PixmapLoader.launcher.getSharedPreferences(TextUtils.format("inventory.%s", currentStats.name), 0);
                    try {
                        for (String key : inventory.getAll().keySet()) {
                            try {
                                inventoryCounts.put(Integer.parseInt(key), inventory.getInt(key, 0));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    } catch (GameException2 ignored) {
                        // A read failure leaves the block, so the current inventory order stays as
                        // the server sent it.
                        break restore;
                    }
                    // Saved positions are applied only when every item has one inside the 14-column, 4-row grid.
                    IntObjectMap itemMap = items.byId;
                    ArrayIterator values = itemMap.values();
                    while (values.hasNext()) {
                        // An id with no saved position gets Integer.MAX_VALUE, which fails the
                        // range check, so one such item abandons the whole restore.
                        int quantity = inventoryCounts.getOrDefault(((TileEntry) values.next()).id, Integer.MAX_VALUE);
                        if (quantity < 0 || quantity >= 56) {
                            break restore;
                        }
                    }
                    ArrayIterable restored = new ArrayIterable();
                    ArrayIterator allValues = itemMap.values();
                    while (allValues.hasNext()) {
                        TileEntry item = (TileEntry) allValues.next();
                        int quantity = inventoryCounts.getOrDefault(item.id, Integer.MAX_VALUE);
                        // Column and row are recombined as row*COLUMNS+column, which gives back
                        // the saved number. With 14 columns, position 17 is row 1, column 3, and
                        // 1*14+3 = 17.
                        int column = quantity % ArrayIterable.COLUMNS;
                        int row = quantity / ArrayIterable.COLUMNS;
                        // Each item is copied into a new TileEntry, and items.assign then replaces
                        // the inventory with all the copies in one step.
                        TileEntry t = new TileEntry(item);
                        t.position = row * ArrayIterable.COLUMNS + column;
                        restored.add(t);
                    }
                    items.assign(restored);
                }

                {
                    // Saved skill slots from "skills.<name>" are applied with moveKey after the
                    // table has been rebuilt from the server records, so they act on top of those
                    // records.
                    SharedPreferences spells = PixmapLoader.launcher.getSharedPreferences(TextUtils.format("skills.%s", currentStats.name), 0);
                    try {
                        for (String key : spells.getAll().keySet()) {
                            try {
                                slots.moveKey(Integer.parseInt(key), spells.getInt(key, 0));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    } catch (GameException2 ignored) {
                    }
                }

                ArrayList news = message.news;
                // Lines matching IndexedPredicate(6) are removed first. The first remaining line
                // becomes bufferHandle and the rest become config. An empty list gives null and an
                // empty list, and a single line gives an empty config. subList keeps a view over
                // news.
                Collection$_EL.removeIf(news, new IndexedPredicate(6));
                PacketReader spawnConfig = service.spawnConfig;
                spawnConfig.bufferHandle = !news.isEmpty() ? (String) news.get(0) : null;
                spawnConfig.config = news.size() >= 2 ? news.subList(1, news.size()) : Collections.EMPTY_LIST;
                ((ChatSettings) context.serviceLocator.get(ChatSettings.class)).setWhisperEnabled(((SharedPreferences) ((DataStore) ((ConstructorHandle) components.bufferHandle).target).context).getBoolean("game.chat.whispers", true));
                // Level 5 is set before listeners are notified with ErrorMessage(15).
                context.match.level = 5;
                cache.forEach(new ErrorMessage(15));
                break;
            }
            case 3: {
                // This branch and the next differ only in the message. Each connection controller
                // in cache gets its notifications dialog set to button mode 1, filled and shown on
                // its dispatcher.
                ObjectMapIterator setIteratorA = ((ListenerSet) cache.store).iterator();
                while (setIteratorA.hasNext()) {
                    GameConnectionController controllerA6 = (GameConnectionController) setIteratorA.next();

                    ConfirmDialog2 dialogA3 = controllerA6.notifications;
                    dialogA3.setButtonMode(1);
                    dialogA3.showInfo(ServerMessage.WELCOME_BUSY);
                    dialogA3.showAt(controllerA6.context.dispatcher);
                }
                break;
            }
            case 4: {
                ObjectMapIterator setIteratorA = ((ListenerSet) cache.store).iterator();
                while (setIteratorA.hasNext()) {
                    GameConnectionController controllerA6 = (GameConnectionController) setIteratorA.next();

                    ConfirmDialog2 dialogA3 = controllerA6.notifications;
                    dialogA3.setButtonMode(1);
                    dialogA3.showInfo(ServerMessage.WELCOME_LOGGED_IN);
                    dialogA3.showAt(controllerA6.context.dispatcher);
                }
                break;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Sends the next request needed before entry. If the current map's file does not exist, a
     * SLOT_A request for the map id is sent. Otherwise tryDropItem, tryStoreItem, tryMoveItem and
     * tryUseSkill run in that order, and the first that sends a request ends the method. Only when
     * none sends is the IntPairArg2 with status and character id sent. Each outcome notifies cache
     * listeners with its own ErrorMessage kind.
     */
    public final void processPending() {
        GameContext context = this.context;
        int mapId = context.match.cache.extra;
        AssetFile map = context.preferences.loadMap(mapId);
        boolean loaded = map.exists();
        DataStore store = this.cache;
        if (loaded) {
            if (tryDropItem(1)) {
                store.forEach(new ErrorMessage(21));
                return;
            }
            if (tryStoreItem(1)) {
                store.forEach(new ErrorMessage(22));
                return;
            }
            if (tryMoveItem(1)) {
                store.forEach(new ErrorMessage(23));
                return;
            }
            if (tryUseSkill(1)) {
                store.forEach(new ErrorMessage(13));
                return;
            }
            IntPairArg2 payload = new IntPairArg2();
            payload.start = context.match.status;
            Integer characterId = (Integer) context.match.session.config;
            // A null character id fails here with NullPointerException before any packet is sent.
            Objects.requireNonNull(characterId);
            payload.end = characterId;
            context.sendPacket(payload);
            store.forEach(new ErrorMessage(14));
            return;
        }
        FileTypeEntry opcode = new FileTypeEntry();
        opcode.fileId = context.match.status;
        opcode.fileType = GridPoint.SLOT_A;
        FileTypeDataEmf payload = new FileTypeDataEmf();
        payload.value = mapId;
        opcode.fileTypeData = payload;
        context.sendPacket(opcode);
        store.forEach(new ErrorMessage(20));
    }

    /**
     * Sends a SLOT_E file request carrying slotIndex and the session status only when the
     * classData index reports isAvailable. Returns whether a request was sent.
     */
    public final boolean tryUseSkill(int slotIndex) {
        GameContext context = this.context;
        FileIndex index = (FileIndex) context.playerRoster.classData;
        if (index.isAvailable()) {
            FileTypeEntry opcode = new FileTypeEntry();
            opcode.fileId = context.match.status;
            opcode.fileType = GridPoint.SLOT_E;
            FileTypeDataEcf payload = new FileTypeDataEcf();
            payload.value = slotIndex;
            opcode.fileTypeData = payload;
            context.sendPacket(opcode);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern for the enabledNames index, sending a SLOT_B request with a FileTypeDataEif
     * payload.
     */
    public final boolean tryDropItem(int slotIndex) {
        GameContext context = this.context;
        FileIndex index = (FileIndex) context.playerRoster.enabledNames;
        if (index.isAvailable()) {
            FileTypeEntry opcode = new FileTypeEntry();
            opcode.fileId = context.match.status;
            opcode.fileType = GridPoint.SLOT_B;
            FileTypeDataEif payload = new FileTypeDataEif();
            payload.value = slotIndex;
            opcode.fileTypeData = payload;
            context.sendPacket(opcode);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern for the disabledNames index, sending a SLOT_C request with a FileTypeDataEnf
     * payload.
     */
    public final boolean tryStoreItem(int slotIndex) {
        GameContext context = this.context;
        FileIndex index = (FileIndex) context.playerRoster.disabledNames;
        if (index.isAvailable()) {
            FileTypeEntry opcode = new FileTypeEntry();
            opcode.fileId = context.match.status;
            opcode.fileType = GridPoint.SLOT_C;
            FileTypeDataEnf payload = new FileTypeDataEnf();
            payload.value = slotIndex;
            opcode.fileTypeData = payload;
            context.sendPacket(opcode);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern for the spellData index, sending a SLOT_D request with a FileTypeDataEsf
     * payload.
     */
    public final boolean tryMoveItem(int slotIndex) {
        GameContext context = this.context;
        FileIndex index = (FileIndex) context.playerRoster.spellData;
        if (index.isAvailable()) {
            FileTypeEntry opcode = new FileTypeEntry();
            opcode.fileId = context.match.status;
            opcode.fileType = GridPoint.SLOT_D;
            FileTypeDataEsf payload = new FileTypeDataEsf();
            payload.value = slotIndex;
            opcode.fileTypeData = payload;
            context.sendPacket(opcode);
            return true;
        } else {
            return false;
        }
    }

    // The name some callers use for tryMoveItem, which requests the spell data file.
    public final boolean tryLoadSpells(int fileId) {
        return tryMoveItem(fileId);
    }

    // The name some callers use for tryUseSkill, which requests the class data file.
    public final boolean tryLoadClasses(int fileId) {
        return tryUseSkill(fileId);
    }
}
