/*
 * Acts as a multipurpose holder whose two generic slots, store and context, take different types
 * depending on which constructor or caller fills them, and each method casts them to the type it
 * needs. Set up one way it is a listener set that notifies a handler on add. Set up other ways it
 * is a cache of decoded map files that loads, checks and evicts entries, an atlas sizer, or a
 * buffered preferences writer. It can also be a pending-hint store that swaps markers on every
 * listener, or the start and stop handler for choosing and deleting a character.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

public final class DataStore implements Lifecycle {
    public static DataStore defaultInstance;
    /**
     * Holds a different type per use: a ListenerSet, an IntObjectMap of decoded maps, an image
     * list for buildAtlas, a nested DataStore for hints, a preferences editor, or a
     * GameConnectionController for start and stop. A method called on a store set up another way
     * can throw ClassCastException.
     */
    public Object store;
    public Object context;
    /** The two slots a kind-0 GestureAction reads: the world view (first) and its popup (second). */
    public Object first;
    public Object second;

    public DataStore(Handler2 a) {
        initListeners(a);
    }

    /**
     * Splits "key: a, b" into keyVal[0] as the trimmed key and keyVal[1..] as trimmed values,
     * returning the index of the last value written; keyVal needs five slots. Null, blank or
     * colon-less input returns 0. For "hp: 10, 20" the first pass stores "10", the second finds no
     * comma, stores "20" and returns 2; "hp:" returns 1 with an empty value.
     */
    public static int parseKeyValue(String[] keyVal, String str) {
        if (str == null) return 0;

        str = str.trim();
        if (str.length() == 0) return 0;

        int keyEnd = str.indexOf(':');
        if (keyEnd == -1) return 0;

        keyVal[0] = str.substring(0, keyEnd).trim();
        int partIndex = 1;
        int commaPos = keyEnd + 1;

        // at most four comma separated values follow the key
        while (true) {
            int nextComma = str.indexOf(',', commaPos);
            if (nextComma == -1) {
                keyVal[partIndex] = str.substring(commaPos).trim();
                return partIndex;
            }

            keyVal[partIndex] = str.substring(commaPos, nextComma).trim();
            commaPos = nextComma + 1;
            // Text after a fourth value is dropped: "k:1,2,3,4,5" fills slots 1 to 4, returns 4
            // and loses "5".
            if (partIndex == 4) break;
            partIndex++;
        }

        return partIndex;
    }

    /**
     * Pads each queued image by two pixels per dimension and starts both sides at the power of two
     * covering the largest image. It then grows them until they hold the summed area plus 25%
     * headroom, capped at 4096; an empty queue gets a fixed 4096×2048 atlas.
     */
    public Atlas buildAtlas() {
        FileResolver a = (FileResolver) context;

        if (((Array2<Image>) store).isEmpty()) {
            return new Atlas(4096, 2048, a);
        }

        int maxWidth = 0;
        int maxHeight = 0;
        long area = 0;
        for (Image img : (Array2<Image>) store) {
            int w = img.pixmap.width + 2;
            int h = img.pixmap.height + 2;
            maxWidth = Math.max(maxWidth, w);
            maxHeight = Math.max(maxHeight, h);
            area += (long) w * h;
        }
        int width = MathHelper.nextPowerOfTwo(maxWidth);
        int height = MathHelper.nextPowerOfTwo(maxHeight);

        long needed = (long) (area / 0.8f);

        // Doubles the shorter side, or the width on a tie, and stops once both sides reach 4096
        // even if the area is still short; 128×64 with 9000 needed grows once, to 128×128.
        while (((long) width * height) < needed) {
            if (width > height)
                height *= 2;
            else
                width *= 2;
            if (width > 4096) width = 4096;
            if (height > 4096) height = 4096;
            if (width == 4096 && height == 4096) break;
        }

        return new Atlas(width, height, a);
    }

    /**
     * Drops every pending hint id from the context map and has each listener of the nested store
     * remove that id's marker; removing through the iterator keeps the key walk valid.
     */
    public void flushPending() {
        ItemIterator keys = ((OrderedObjectMap) context).keys();

        while (keys.hasNext()) {
            Integer zn = (Integer) keys.next();
            keys.remove();

            ObjectMapIterator it = ((ListenerSet) ((DataStore) store).store).iterator();
            while (it.hasNext()) {
                ((PartyPresenter) it.next()).removeMarker(zn);
            }
        }
    }

    /**
     * Sends a NonNullIntRecord with the character's id on the session channel, then opens the shop
     * window at (400, 20); store and context must already hold a GameConnectionController and a
     * MessageInfoPacket.
     */
    @Override
    public void start() {
        GameConnectionController controller = (GameConnectionController) this.store;

        PlayerDataHandler session = controller.serverStore;
        Integer characterId = ((MessageInfoPacket) context).category;
        GameContext channel = session.context;
        NonNullIntRecord packet = new NonNullIntRecord();
        packet.value = characterId;
        channel.send(packet);

        controller.shopWindows.show(controller.context.dispatcher);
        controller.shopWindows.setPosition(400.0F, 20.0F);
    }

    /**
     * Deletion takes two calls on the same character: the first only stores its id in the match
     * selection and asks for confirmation, the second sends the request and attaches a
     * MapCellSupplier. Calls on ids 7, 9 and then 7 send nothing, because 9 replaced the
     * selection.
     */
    @Override
    public void stop() {
        GameConnectionController controller = (GameConnectionController) this.store;

        ConfirmDialog2 dialog = controller.notifications;
        AbstractScreen screen = controller.context;
        Localizer locale = screen.getLocale();
        GameEventRouter router = controller.friendStore;
        MessageInfoPacket characterInfo = (MessageInfoPacket) context;

        Integer characterId = characterInfo.category;
        GameContext channel = router.context;
        // a second delete on the same character sends the request
        if (((Integer) channel.match.selection.second).equals(characterId)) {
            DeleteRequestPacket request = new DeleteRequestPacket();
            request.characterId = characterId;
            channel.send(request);

            String name = TextUtils.capitalize(characterInfo.label);
            ServerMessage confirmationText = ServerMessage.CHARACTER_DELETE_REQUEST;
            String msg = TextUtils.format("'%s' %s", name, locale.translate(confirmationText));

            dialog.setButtonMode(2);
            dialog.showPrice(confirmationText);
            dialog.inputField.setText(msg);
            dialog.pendingView = new MapCellSupplier(this, characterInfo, 2);
            dialog.showAt(screen.dispatcher);
        } else {
            channel.match.selection.second = characterId;
            String name = TextUtils.capitalize(characterInfo.label);
            ServerMessage confirmationText = ServerMessage.CHARACTER_DELETE;
            String msg = TextUtils.format("'%s' %s", name, locale.translate(confirmationText));

            dialog.setButtonMode(1);
            dialog.showPrice(confirmationText);
            dialog.inputField.setText(msg);
            dialog.showAt(screen.dispatcher);
        }
    }

    /**
     * Returns the cached layout for map z, or reads, decodes and caches its file on a miss; an
     * entry cleared to null by refreshSprite counts as a miss, and decode errors are not caught
     * here.
     */
    public BoardLayout getSprite(int z) {
        IntObjectMap cache = (IntObjectMap) this.store;

        BoardLayout cached = (BoardLayout) cache.get(z);
        if (cached != null) {
            return cached;
        }

        AssetFile file = loadMap(z);

        cached = MapDecoder.read(new BinaryReader(file.readBytes()));
        cache.put(z, cached);
        return cached;
    }

    public void forEach(Handler2 cb) {
        ObjectMapIterator it = ((ListenerSet) this.store).iterator();
        while (it.hasNext()) {
            cb.accept(it.next());
        }
    }

    /**
     * Writes through an editor made from the SharedPreferences context on first use and reused
     * afterwards; nothing reaches storage until apply or commit is called on it.
     */
    public void putInt(int i, String s) {
        if (((SharedPreferences.Editor) store) == null) {
            store = ((SharedPreferences) context).edit();
        }

        ((SharedPreferences.Editor) store).putInt(s, i);
    }

    public AssetFile loadMap(int z) {
        FileResolver resolver = (FileResolver) this.context;

        // The id is zero-padded to five digits, so map 42 opens "maps/00042.emf".
        String path = TextUtils.format("maps/%05d.emf", z);
        AssetFile file = resolver.open(path);
        return file;
    }

    public void updateAll(List hintsIn) {
        flushPending();

        for (StatusMessage hint : (List<StatusMessage>) hintsIn) {
            ((OrderedObjectMap) context).put(hint.id, hint);
        }

        for (StatusMessage hint : (List<StatusMessage>) hintsIn) {
            ObjectMapIterator it = ((ListenerSet) ((DataStore) store).store).iterator();
            while (it.hasNext()) {
                ((PartyPresenter) it.next()).showMarker(hint);
            }
        }
    }

    public void add(Object item) {
        ListenerSet s = (ListenerSet) this.store;
        if (s.contains(item)) return;

        s.add(item);
        ((Handler2) context).accept(item);
    }

    public void remove(Object item) {
        ((ListenerSet) this.store).remove(item);
    }

    /**
     * Checks the stored file for map z against the server's size and stamp. A missing file is left
     * alone; a wrong size, wrong stamp or undecodable file clears the cache entry and deletes the
     * file. Otherwise the cache keeps or gains a layout whose stamp equals refStamp.
     */
    public void refreshSprite(int z, int sz, List refStamp) {
        IntObjectMap map = (IntObjectMap) this.store;

        AssetFile file = loadMap(z);
        if (!file.exists()) return;

        if (file.length() != sz) {
            map.put(z, null);
            file.delete();
            return;
        }

        BoardLayout cached = (BoardLayout) map.get(z);
        if (cached != null && cached.stamp.equals(refStamp)) {
            return;
        }

        try {
            cached = MapDecoder.read(new BinaryReader(file.readBytes()));
            if (cached.stamp.equals(refStamp)) {
                map.put(z, cached);
                return;
            }
        } catch (GameException2 | MissingFieldException e) {
            // unreadable file: removed below like an outdated one
        }

        map.put(z, null);
        file.delete();
    }

    /**
     * kind 8 gives only a Cooldown, 11 a hint map over a nested listener store, 12 an atlas
     * builder, 16 a listener store, and any other value an Array2 with a ComponentFactory2.
     */
    public DataStore(int kind) {
        switch (kind) {
            case 8:
                this.context = new Cooldown();
                break;
            case 11:
                OrderedObjectMap map = new OrderedObjectMap();
                this.context = map;
                this.store = new DataStore(new ListenerOwner(3, this));
                break;
            case 12:
                this.context = new FileResolver();
                this.store = new Array2<Image>();
                break;
            case 16:
                initListeners(new EventDispatcher(23));
                break;
            default:
                this.context = new Array2<>();
                this.store = new ComponentFactory2(0);
        }
    }

    public DataStore() {
    }

    private void initListeners(Handler2 a) {
        this.context = a;
        this.store = new ListenerSet();
    }

    // The name the welcome handler uses for refreshSprite, with the map's checksum before its size.
    public void setMapInfo(int z, List refStamp, int sz) {
        refreshSprite(z, sz, refStamp);
    }

    // The name the kill feed uses for forEach.
    public void notifyEach(Handler2 cb) {
        forEach(cb);
    }

    // The names the map-file handlers use for loadMap, where they store a map the server sent.
    public AssetFile getEntry(int z) {
        return loadMap(z);
    }

    public AssetFile getSession(int z) {
        return loadMap(z);
    }

    // The names some listener stores' callers use for add, remove and forEach.
    public void register(Object item) {
        add(item);
    }

    public void unregister(Object item) {
        remove(item);
    }

    public void post(Handler2 cb) {
        forEach(cb);
    }

    // The name the jukebox handlers (OwnerDispatcher) use for forEach.
    public void dispatch(Handler2 cb) {
        forEach(cb);
    }
}
