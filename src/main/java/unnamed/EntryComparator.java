package unnamed;

import java.util.Comparator;

/**
 * Kind 0 orders a guild's member entries (TaggedNamePair) by their rank tag, then by name; any
 * other kind orders the players online (NamedRecord) by name. Names compare ignoring case.
 */
public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                TaggedNamePair a = (TaggedNamePair) o1;
                TaggedNamePair b = (TaggedNamePair) o2;
                int byRank = Integer.compare(a.leftAnchor, b.leftAnchor);
                // The second string is the member's name; the first is the date.
                return byRank != 0 ? byRank : a.anchorRight.compareToIgnoreCase(b.anchorRight);
            }
            default:
                return ((NamedRecord) o1).start.compareToIgnoreCase(((NamedRecord) o2).start);
        }
    }
}
