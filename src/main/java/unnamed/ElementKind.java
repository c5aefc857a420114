package unnamed;

import java.util.HashMap;

/**
 * Kind of a listed element, sent as its int code. There is one instance per code, so kinds
 * compare with ==.
 */
public final class ElementKind {
    public static final HashMap<Integer, ElementKind> byCode = new HashMap<>();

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
