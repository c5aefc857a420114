/*
 * A Predicate whose test depends on mode. Mode 0 matches a MessageInfoPacket whose category equals
 * the operand IntPairMessage3's firstValue. Mode 1 matches a NamedRecord whose tag equals the
 * operand string, ignoring case. Any other mode matches a NamedRecord whose lowercased start is in
 * the operand DataFiles' enabledNames. negate, and and or call the same default Predicate helpers
 * in every mode.
 */
package unnamed;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int mode;
    public final Object operand;

    public FilterPredicate(int i, Object obj) {
        this.mode = i;
        this.operand = obj;
    }

    public Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            case 2:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public Predicate and(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
                return Predicate$_CC.$default$and(this, predicate);
            case 2:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    public Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
                return Predicate$_CC.$default$or(this, predicate);
            case 2:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // obj and operand are cast unchecked: a type that does not fit the mode throws
        // ClassCastException, and a null category, tag or start throws NullPointerException.
        switch (this.mode) {
            case 0:
                return ((MessageInfoPacket) obj).category.equals(((IntPairMessage3) this.operand).firstValue);
            case 1:
                return ((NamedRecord) obj).tag.equalsIgnoreCase((String) this.operand);
            default:
                // Only the record's start is lowercased, so enabledNames matches only through
                // lowercase entries.
                return ((ListenerSet) ((DataFiles) this.operand).enabledNames).contains(((NamedRecord) obj).start.toLowerCase());
        }
    }
}
