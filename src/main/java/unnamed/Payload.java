package unnamed;

import j$.util.Objects;

/**
 * The emote a character shows, sent as a one-byte code. For every shared constant kind equals
 * code + 1; any other code builds a new Payload with kind 1, so compare with equals, not ==.
 * Codes 1 to 11 are the emote tiles of an ItemSlotLayout; 12 and 13 have no tile and 14 uses the
 * tile of 11.
 */
public final class Payload {
    public static final Payload CODE_1 = new Payload(2, 1);
    public static final Payload CODE_2 = new Payload(3, 2);
    public static final Payload CODE_3 = new Payload(4, 3);
    public static final Payload CODE_4 = new Payload(5, 4);
    public static final Payload CODE_5 = new Payload(6, 5);
    public static final Payload CODE_6 = new Payload(7, 6);
    public static final Payload CODE_7 = new Payload(8, 7);
    public static final Payload CODE_8 = new Payload(9, 8);
    public static final Payload CODE_9 = new Payload(10, 9);
    public static final Payload CODE_10 = new Payload(11, 10);
    public static final Payload CODE_11 = new Payload(12, 11);
    public static final Payload CODE_12 = new Payload(13, 12);
    public static final Payload CODE_13 = new Payload(14, 13);
    public static final Payload CODE_14 = new Payload(15, 14);

    public final int kind;
    public final int code;

    public Payload(int kind, int code) {
        this.kind = kind;
        this.code = code;
    }

    /**
     * Codes 1 to 14 return the shared constants; every other code gives a new Payload with kind 1
     * holding that code.
     */
    public static Payload fromCode(int code) {
        switch (code) {
            case 1:
                return CODE_1;
            case 2:
                return CODE_2;
            case 3:
                return CODE_3;
            case 4:
                return CODE_4;
            case 5:
                return CODE_5;
            case 6:
                return CODE_6;
            case 7:
                return CODE_7;
            case 8:
                return CODE_8;
            case 9:
                return CODE_9;
            case 10:
                return CODE_10;
            case 11:
                return CODE_11;
            case 12:
                return CODE_12;
            case 13:
                return CODE_13;
            case 14:
                return CODE_14;
            default:
                return new Payload(1, code);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || Payload.class != other.getClass()) {
            return false;
        }
        Payload payload = (Payload) other;
        return this.kind == payload.kind && this.code == payload.code;
    }

    @Override
    public int hashCode() {
        return Objects.hash(MathUtil.hashOf(this.kind), this.code);
    }
}
