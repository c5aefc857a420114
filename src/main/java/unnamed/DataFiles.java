/*
 * Holds four Object-typed slots whose contents depend on which constructor ran. The no-argument
 * form keeps two name sets and a store of party listeners. The ConstructorHandle form loads
 * numbered files into four DataRegistry objects. The InputHandler form supports only applyOffset.
 * Each method casts the slots to the types its mode stores, so a call made in another mode throws
 * ClassCastException. In name-set mode, enable and disable move a lowercased name between the
 * enabled and disabled sets and tell every PartyListener in the store about each change.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.List;

public final class DataFiles {

    /**
     * Typed Object because the content differs by constructor: a ListenerSet, a DataRegistry or a
     * FloatPoint.
     */
    public final Object enabledNames;
    public final Object disabledNames;
    public Object spellData;
    public Object classData;
    /**
     * Holds a DataStore of party listeners, the ConstructorHandle used to open files, or a
     * FloatPoint, depending on the constructor.
     */
    public final Object listeners;

    /**
     * Name-set mode: both sets start empty, the spell and class slots share the empty list, and
     * the listener store is built around a ListenerOwner(4, this).
     */
    public DataFiles() {
        this.enabledNames = (Object)new ListenerSet();
        this.disabledNames = (Object)new ListenerSet();
        this.classData = this.spellData = Collections.EMPTY_LIST;
        this.listeners = new DataStore(new ListenerOwner(4, this));
    }

    /**
     * Names are lowercased, so matching ignores case. A disabled name first fires onKick, then
     * onJoin if it was not already enabled; e.g. enable("Bob") while bob is disabled fires
     * onKick("bob") then onJoin("bob"), and enabling an enabled name notifies nobody.
     */
    public void enable(String s) {
        DataStore store = (DataStore)this.listeners;
        String lower = s.toLowerCase();
        if (((ListenerSet)this.disabledNames).remove((Object)lower)) {
            ObjectMapIterator it = ((ListenerSet)store.store).iterator();
            while (it.hasNext()) {
                ((PartyListener)it.next()).onKick(lower);
            }
        }
        if (((ListenerSet)this.enabledNames).add((Object)lower)) {
            ObjectMapIterator it = ((ListenerSet)store.store).iterator();
            while (it.hasNext()) {
                ((PartyListener)it.next()).onJoin(lower);
            }
        }
    }

    /**
     * Mirrors enable: onLeave fires when the name was enabled, then onInvite fires only if it was
     * not already disabled.
     */
    public void disable(String s) {
        DataStore store = (DataStore)this.listeners;
        String lower = s.toLowerCase();
        if (((ListenerSet)this.enabledNames).remove((Object)lower)) {
            ObjectMapIterator it = ((ListenerSet)store.store).iterator();
            while (it.hasNext()) {
                ((PartyListener)it.next()).onLeave(lower);
            }
        }
        if (((ListenerSet)this.disabledNames).add((Object)lower)) {
            ObjectMapIterator it = ((ListenerSet)store.store).iterator();
            while (it.hasNext()) {
                ((PartyListener)it.next()).onInvite(lower);
            }
        }
    }

    /**
     * The registry lookups work only after the ConstructorHandle constructor, where these slots
     * hold DataRegistry objects.
     */
    public PlayerName getClassData(int idx) {
        return (PlayerName)((DataRegistry)this.classData).get(idx);
    }

    public ChestDefinition getItemData(int idx) {
        return (ChestDefinition)((DataRegistry)this.enabledNames).get(idx);
    }

    // The name some callers use for getItemData.
    public ChestDefinition lookup(int idx) {
        return getItemData(idx);
    }

    /**
     * Returns the 1-based position of the first item with category KIND_9 and the given graphic,
     * or 0 when there is none; e.g. a match at list index 4 returns 5.
     */
    public int findItemIndex(int itemGfx) {
        List items = DesugarCollections.unmodifiableList(((DataRegistry)this.enabledNames).items);
        for (int i = 0; i < items.size(); ++i) {
            ChestDefinition item = (ChestDefinition)items.get(i);
            if (item.category != Category.KIND_9 || item.graphic != itemGfx) continue;
            return i + 1;
        }
        return 0;
    }

    public SessionInfo getNpcData(int idx) {
        return (SessionInfo)((DataRegistry)this.disabledNames).get(idx);
    }

    public ConfigSnapshot getSpellData(int idx) {
        return (ConfigSnapshot)((DataRegistry)this.spellData).get(idx);
    }

    // The name some callers use for getSpellData.
    public ConfigSnapshot lookupConfig(int idx) {
        return getSpellData(idx);
    }

    public boolean isDisabled(String name) {
        // The query is lowercased the same way enable and disable store names, so "Bob" matches a
        // stored "bob".
        return ((ListenerSet)this.disabledNames).contains((Object)name.toLowerCase());
    }

    // The name some callers use for isDisabled: the disabled names are the ignored players.
    public boolean isIgnored(String name) {
        return isDisabled(name);
    }

    // Loads numbered files until one is missing; a file that fails to load drops the whole set
    public void loadDataFiles(DataRegistry reg, String pathFormat) {
        // Numbering starts at 1 and each blob's id is its file number, so ids stay contiguous and
        // the loop stops at the first missing number.
        int i = 1;
        try {
            while (true) {
                AssetFile file = ((ConstructorHandle)this.listeners).open(TextUtils.format(pathFormat, i));
                if (!file.exists()) {
                    return;
                }
                ByteBlob data = new ByteBlob();
                data.id = i;
                data.data = file.readBytes();
                reg.add(data);
                ++i;
            }
        } catch (MissingFieldException e) {
            // Blobs already added to reg before the failure are not removed here; only the files
            // are deleted.
            this.invalidate(pathFormat);
        }
    }

    /**
     * Deletes files numbered upward from 1 and stops at the first missing number, so files after a
     * gap in the numbering stay on disk.
     */
    public void invalidate(String pathFormat) {
        for (int i = 1; ; ++i) {
            AssetFile file = ((ConstructorHandle)this.listeners).open(TextUtils.format(pathFormat, i));
            if (!file.exists()) {
                return;
            }
            file.delete();
        }
    }

    // Moves the point by the transformed origin of the current target
    public void applyOffset() {
        InputHandler myStage = (InputHandler)this.classData;
        Actor target = myStage.currentTarget;
        // tmpPoint and tmpDelta are static scratch points shared through InputHandler, so the
        // result stays in InputHandler.tmpPoint instead of being returned.
        FloatPoint tmpPoint = InputHandler.tmpPoint;
        target.applyTransform(tmpPoint);
        Actor originTarget = myStage.currentTarget;
        FloatPoint tmpDelta = InputHandler.tmpDelta;
        // Zeroing tmpDelta first makes it hold wherever the transform sends the origin.
        // Subtracting it makes the point relative to that origin; e.g. a point mapped to (10, 5)
        // with the origin mapped to (3, 1) ends as (7, 4).
        tmpDelta.x = 0.0f;
        tmpDelta.y = 0.0f;
        originTarget.applyTransform(tmpDelta);
        tmpPoint.x -= tmpDelta.x;
        tmpPoint.y -= tmpDelta.y;
    }

    /**
     * Data-file mode creates four registries and fills them in the order enabledNames,
     * disabledNames, spellData, classData. The first and last path patterns share the pub/dat
     * prefix and differ only by extension.
     */
    public DataFiles(ConstructorHandle listener) {
        this.enabledNames = new DataRegistry(1);
        this.disabledNames = new DataRegistry(2);
        DataRegistry spells = new DataRegistry(3);
        this.spellData = spells;
        DataRegistry classes = new DataRegistry(0);
        this.classData = classes;
        // Must be assigned before the loads below, because loadDataFiles opens every file through
        // this field.
        this.listeners = listener;
        this.loadDataFiles((DataRegistry)this.enabledNames, "pub/dat%03d.eif");
        this.loadDataFiles((DataRegistry)this.disabledNames, "pub/dtn%03d.enf");
        this.loadDataFiles(spells, "pub/dsl%03d.esf");
        this.loadDataFiles(classes, "pub/dat%03d.ecf");
    }

    /**
     * Offset mode: only classData matters, holding the stage that applyOffset reads. The other
     * slots get new FloatPoint objects that applyOffset never touches.
     */
    public DataFiles(InputHandler myStage) {
        this.classData = myStage;
        this.listeners = new FloatPoint();
        this.enabledNames = new FloatPoint();
        this.disabledNames = new FloatPoint();
        this.spellData = new FloatPoint();
    }
}
