package unnamed;

import java.util.HashMap;

/**
 * Kind of a listed element, sent as its int code. There is one instance per code, so kinds
 * compare with ==.
 */
public final class ElementKind {
    public static final HashMap<Integer, ElementKind> byCode = new HashMap<>();
    /**
     * The kinds under their one-letter names: a letter's place in the alphabet, counted from 0, is
     * its code. d, e, g and h are the game master kinds (icon roles 2, 3, 5 and 6).
     */
    public static final ElementKind d = fromCode(3);
    public static final ElementKind e = fromCode(4);
    public static final ElementKind g = fromCode(6);
    public static final ElementKind h = fromCode(7);

    public final int code;

    public ElementKind(int code) {
        this.code = code;
    }

    public static synchronized ElementKind fromCode(int code) {
        ElementKind kind = byCode.get(code);
        if (kind == null) {
            kind = new ElementKind(code);
            byCode.put(code, kind);
        }
        return kind;
    }

    @Override
    public String toString() {
        return "ElementKind(" + code + ")";
    }
}
