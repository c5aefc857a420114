package unnamed;

import java.util.ArrayList;

/**
 * A material attribute. Each kind registers its alias once and gets a type id with one bit set;
 * attributes order by that id first.
 */
public abstract class Attribute implements Comparable {
    public static final ArrayList<String> types = new ArrayList<>();

    public final long typeId;

    public Attribute(long typeId) {
        this.typeId = typeId;
    }

    /**
     * The type id of alias, registering it if it is new. At most 64 aliases fit.
     */
    public static synchronized long register(String alias) {
        int index = types.indexOf(alias);
        if (index < 0) {
            if (types.size() >= 63) {
                throw new GameException2("Cannot register " + alias + ", maximum registered attribute count reached.", 0);
            }
            types.add(alias);
            index = types.size() - 1;
        }
        return 1L << index;
    }

    @Override
    public int hashCode() {
        return 7489 * (int) (typeId ^ (typeId >>> 32));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Attribute)) return false;
        Attribute other = (Attribute) obj;
        return typeId == other.typeId && compareTo(other) == 0;
    }
}
