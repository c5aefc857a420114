package unnamed;

import java.util.HashMap;

/**
 * Kind of a listed element, sent as its int code. There is one instance per code, so kinds
 * compare with ==.
 */
public final class ElementKind {
    public static final HashMap<Integer, ElementKind> byCode = new HashMap<>();
    /**
     * The game master kinds, named after the icons Resources shows for them: the icon role is the
     * code less one (roles 2, 3, 5 and 6).
     */
    public static final ElementKind GAME_MASTER = fromCode(3);
    public static final ElementKind HIGH_GAME_MASTER = fromCode(4);
    public static final ElementKind GAME_MASTER_PARTY = fromCode(6);
    public static final ElementKind HIGH_GAME_MASTER_PARTY = fromCode(7);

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
