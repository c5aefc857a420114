/*
 * Holds a paged collection of records decoded from binary blobs, with the record kind chosen by
 * type: 0 wraps ItemInfo in PlayerName, 1 ItemDefinition in ChestDefinition, 2 StateRecord in
 * SessionInfo, and 3 MapHeader in ConfigSnapshot through ConfigBuilder. Every blob starts with a
 * header carrying two key values and an expected total; readFrom stores these and appends the
 * blob's records to items. hasMore compares the loaded count with that total, and replaceIfChanged
 * clears items when a new total or key list differs. getItem uses 1-based indices and falls back
 * to a placeholder payload. The remaining public methods forward to these under other names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DataRegistry implements FileLoader, FileIndex {
    public final ArrayList items;
    public List keys;
    public int total;
    public int type;
    /**
     * Placeholder returned by getItem for out-of-range indices; the type constructor makes it a
     * ChestDefinition for 1, SessionInfo for 2, ConfigSnapshot for 3 and PlayerName otherwise.
     */
    public Object payload;

    /**
     * Runs the short constructor first so items and keys exist before type and payload are set.
     */
    public DataRegistry(int type) {
        this((short) 0);
        this.type = type;
        switch (type) {
            case 1 -> {
                this.payload = new ChestDefinition();
            }
            case 2 -> {
                this.payload = new SessionInfo();
            }
            case 3 -> {
                this.payload = new ConfigSnapshot();
            }
            default -> {
                this.payload = new PlayerName();
            }
        }

    }

    /**
     * Indices are 1-based: with three items, 1 returns items.get(0) and 3 returns items.get(2),
     * while 0, negatives and 4 return the placeholder instead of throwing.
     */
    public final Object getItem(int i) {
        if (i > 0 && i <= this.items.size()) {
            return this.items.get(i - 1);
        } else {
            Object result;
            switch (this.type) {
                case 0 -> {
                    result = (PlayerName) this.payload;
                }
                case 1 -> {
                    result = (ChestDefinition) this.payload;
                }
                case 2 -> {
                    result = (SessionInfo) this.payload;
                }
                default -> {
                    result = (ConfigSnapshot) this.payload;
                }
            }

            return result;
        }
    }

    public final boolean hasMore() {
        // True while fewer records have arrived than the last header announced, e.g. 40 loaded of
        // a total of 100.
        return this.items.size() < this.total;
    }

    /**
     * Returns true when nothing changed and false after a reset. It compares newTotal with the
     * current item count, not the stored total: with 100 items and keys [3, 7], (100, [3, 7])
     * keeps everything and returns true, while (120, [3, 7]) clears items, stores 120 and returns
     * false.
     */
    public final boolean replaceIfChanged(int newTotal, List newKeys) {
        // keys starts as an empty list, so before any readFrom a non-empty newKeys always counts
        // as a change.
        boolean changed = this.items.size() != newTotal || !this.keys.equals(newKeys);
        if (changed) {
            this.items.clear();
            this.keys = newKeys;
            this.total = newTotal;
        }

        return !changed;
    }

    /**
     * All four branches parse the same header: a string read with readString(3) and discarded, two
     * key values, the total and one discarded byte, then records until no bytes remain. keys and
     * total are replaced, but items is appended to; only replaceIfChanged clears it.
     */
    public final void readFrom(ByteBlob payload) {
        switch (this.type) {
            case 0 -> {
                BinaryReader reader = new BinaryReader(payload.data);

                int total;
                List keys;
                ArrayList heroDefinitions;
                try {
                    // The value is discarded; the call only moves the reader past this part of the
                    // header.
                    reader.readString(3);
                    keys = new ArrayList(2);

                    for (int i = 0; i < 2; ++i) {
                        keys.add(reader.readInt16());
                    }

                    total = reader.readInt16();
                    reader.readInt8();
                    heroDefinitions = new ArrayList();

                    // If a record runs past the end of the data, its reader throws, and because
                    // keys, total and items are assigned after the try, none of them change.
                    while (reader.remaining() > 0) {
                        heroDefinitions.add(ItemInfo.read(reader));
                    }
                } finally {
                    // Leaves the local reader with chunked mode off whatever its starting state.
                    reader.setChunkedMode(false);
                }

                // Assigned only once the whole blob has been decoded, so a failed parse leaves the
                // registry as it was.
                this.keys = keys;
                this.total = total;
                Iterator iterator = heroDefinitions.iterator();

                while (iterator.hasNext()) {
                    ItemInfo heroDefinition = (ItemInfo) iterator.next();
                    this.items.add(new PlayerName(heroDefinition));
                }
            }
            case 1 -> {
                BinaryReader reader = new BinaryReader(payload.data);

                List keys;
                int total;
                ArrayList name;
                try {
                    reader.readString(3);
                    keys = new ArrayList(2);

                    for (int i = 0; i < 2; ++i) {
                        keys.add(reader.readInt16());
                    }

                    total = reader.readInt16();
                    reader.readInt8();
                    name = new ArrayList();

                    while (reader.remaining() > 0) {
                        name.add(ItemDefinition.read(reader));
                    }
                } finally {
                    reader.setChunkedMode(false);
                }

                this.keys = keys;
                this.total = total;
                Iterator iterator = name.iterator();

                while (iterator.hasNext()) {
                    ItemDefinition chestDefinition = (ItemDefinition) iterator.next();
                    this.items.add(new ChestDefinition(chestDefinition));
                }
            }
            case 2 -> {
                BinaryReader reader = new BinaryReader(payload.data);

                int total;
                List keys;
                ArrayList runDefinitions;
                try {
                    reader.readString(3);
                    keys = new ArrayList(2);

                    for (int i = 0; i < 2; ++i) {
                        keys.add(reader.readInt16());
                    }

                    total = reader.readInt16();
                    reader.readInt8();
                    runDefinitions = new ArrayList();

                    while (reader.remaining() > 0) {
                        runDefinitions.add(StateRecord.read(reader));
                    }
                } finally {
                    reader.setChunkedMode(false);
                }

                this.keys = keys;
                this.total = total;
                Iterator iterator = runDefinitions.iterator();

                while (iterator.hasNext()) {
                    StateRecord runDefinition = (StateRecord) iterator.next();
                    this.items.add(new SessionInfo(runDefinition));
                }
            }
            default -> {
                BinaryReader reader = new BinaryReader(payload.data);

                int total;
                List keys;
                ArrayList configDefinitions;
                try {
                    reader.readString(3);
                    keys = new ArrayList(2);

                    for (int i = 0; i < 2; ++i) {
                        keys.add(reader.readInt16());
                    }

                    total = reader.readInt16();
                    reader.readInt8();
                    configDefinitions = new ArrayList();

                    while (reader.remaining() > 0) {
                        configDefinitions.add(MapHeader.read(reader));
                    }
                } finally {
                    reader.setChunkedMode(false);
                }

                this.keys = keys;
                this.total = total;
                Iterator iterator = configDefinitions.iterator();

                while (iterator.hasNext()) {
                    MapHeader configDefinition = (MapHeader) iterator.next();
                    this.items.add(new ConfigSnapshot(new ConfigBuilder(configDefinition)));
                }
            }
        }

    }

    /**
     * Used alone, this leaves type 0 and payload null, so getItem returns null for out-of-range
     * indices; the parameter is ignored.
     */
    public DataRegistry(short unused) {
        this.items = new ArrayList();
        this.keys = Collections.EMPTY_LIST;
    }

    // The name some callers use for getItem.
    public final Object get(int i) {
        return getItem(i);
    }

    // The names some callers use for readFrom.
    public final void add(ByteBlob payload) {
        readFrom(payload);
    }

    @Override
    public final void load(ByteBlob file) {
        readFrom(file);
    }

    // The name some callers use for hasMore.
    @Override
    public final boolean isAvailable() {
        return hasMore();
    }

    // The name some callers use for replaceIfChanged.
    @Override
    public final boolean matches(int fileSize, List checksum) {
        // Passes fileSize as the total and checksum as the key list.
        return replaceIfChanged(fileSize, checksum);
    }
}
