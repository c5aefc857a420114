/*
 * One Predicate class serving seven tests, chosen by m$r8$classId at construction. and, or and
 * negate fall back to the default Predicate combinators. Each case casts its argument, so a wrong
 * type throws ClassCastException.
 */
package unnamed;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final /* synthetic */ class IndexedPredicate implements Predicate {
    public final /* synthetic */ int m$r8$classId;

    public /* synthetic */ IndexedPredicate(int i) {
        this.m$r8$classId = i;
    }

    @Override // java.util.function.Predicate
    public final /* synthetic */ Predicate and(Predicate predicate) {
        switch (this.m$r8$classId) {
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final /* synthetic */ Predicate or(Predicate predicate) {
        switch (this.m$r8$classId) {
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.m$r8$classId) {
            case 0:
                // Case 0 is true only for a zero-length string. The default case also counts
                // whitespace-only strings, so " " fails case 0 but passes the default.
                return ((String) obj).isEmpty();
            case 1:
                // Case 1 matches the four game-master kinds, party or not.
                ElementKind spell = ((NamedRecord) obj).type;
                return spell == ElementKind.GAME_MASTER || spell == ElementKind.GAME_MASTER_PARTY || spell == ElementKind.HIGH_GAME_MASTER || spell == ElementKind.HIGH_GAME_MASTER_PARTY;
            case 2:
                TrieNode node = (TrieNode) obj;
                // Case 2 holds only for a terminal node with no children.
                return node.terminal && node.children.isEmpty();
            case 3:
                // Case 3 accepts zero and negative starts, and a null start throws on unboxing.
                return ((ParsedRange) obj).start.intValue() <= 0;
            case 4:
                return ((Integer) obj).intValue() == 0;
            case 5:
                return ((Span) obj).start.intValue() == 1;
            // Any id outside 0 to 5 lands here.
            default:
                return ((String) obj).trim().isEmpty();
        }
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        switch (this.m$r8$classId) {
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }
}
