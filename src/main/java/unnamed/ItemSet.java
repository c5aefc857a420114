/*
 * Holds Attribute entries together with key, the bitwise OR of every added typeId, and sorts the
 * entries by typeId lazily whenever sorted is false. Ordering, equality and hashing compare key
 * first and then the sorted entries in step. equals and hashCode also use name, which must be set
 * before either is called.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;

public final class ItemSet implements Iterable<Attribute>, Comparator<Attribute>, Comparable<ItemSet> {
    public static int counter;

    public long key;
    public final Array2<Attribute> items = new Array2<>();
    public String name;
    public boolean sorted = true;

    public boolean sameContents(Object o) {
        if (!(o instanceof ItemSet)) return false;
        if (o == this) return true;

        ItemSet n = (ItemSet) o;

        if (n == this) return true;
        if (key != n.key) return false;

        ensureSorted();
        n.ensureSorted();

        for (int i = 0; i < items.size; ++i) {
            if (!n.items.get(i).equals(items.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Starts from key + 71 and adds key times each sorted entry's hash times a weight that
     * multiplies by 7 and keeps 16 bits (7, 49, 343 and so on), then folds the 64-bit sum into 32
     * bits.
     */
    public int contentHash() {
        ensureSorted();

        Array2<Attribute> on = items;
        int count = on.size;
        long hc = key + 71;
        int m = 1;
        for (int j = 0; j < count; j++) {
            long next = key * on.get(j).hashCode();

            m = m * 7 & 0xFFFF;

            hc += next * m;
        }

        return (int) (hc ^ (hc >> 32));
    }

    /**
     * Overwrites an entry of the same typeId, else appends it and ORs its bits into key. With key
     * 3 holding types 1 and 2, adding type 2 passes the bit test and replaces in place; adding
     * type 4 fails it, so key becomes 7 and the entry is appended. Type 0 entries are always
     * appended.
     */
    public void addItem(Attribute entry) {
        long type = entry.typeId;
        int idx = -1;

        // an entry of this type can only be present when all its bits are in the key
        if (type != 0L && (key & type) == type) {
            for (int i = 0; i < items.size; i++) {
                if (items.get(i).typeId == type) {
                    idx = i;
                    break;
                }
            }
        }

        if (idx < 0) {
            key |= type;
            items.add(entry);
            sorted = false;
        } else {
            if (idx >= items.size) {
                throw new IndexOutOfBoundsException("index can't be >= size: " + idx + " >= " + items.size);
            }
            items.items[idx] = entry;
        }

        ensureSorted();
    }

    @Override
    public int compare(Attribute lhs, Attribute rhs) {
        return (int) (lhs.typeId - rhs.typeId);
    }

    @Override
    public int compareTo(ItemSet o) {
        if (o == this) return 0;
        if (key != o.key) return (key < o.key) ? -1 : 1;

        ensureSorted();
        o.ensureSorted();

        for (int i = 0; i < items.size; ++i) {
            int ret = items.get(i).compareTo(o.items.get(i));
            if (ret != 0)
                return (ret < 0) ? -1 : (ret > 0) ? 1 : 0;
        }

        return 0;
    }

    public void ensureSorted() {
        if (sorted) return;

        items.sort(this);
        sorted = true;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemSet
                && (obj == this || (((ItemSet) obj).name.equals(name) && sameContents(obj)));
    }

    @Override
    public int hashCode() {
        int result = contentHash();
        result = name.hashCode() * 3 + result;
        return result;
    }

    @Override
    public Iterator<Attribute> iterator() {
        return items.iterator();
    }
}
