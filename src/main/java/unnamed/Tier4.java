/*
 * Defines seven shared tiers pairing codes 2 to 8 with ordinals 0 to 6. fromIndex returns the
 * shared tier for indices 0 to 6. Any other index gets a new tier with code 1 and the index as its
 * ordinal. Tiers are compared by code and ordinal, not by identity.
 */
package unnamed;

import j$.util.Objects;

public final class Tier4 {

    public static final Tier4 LEVEL_2 = new Tier4(2, 0);
    public static final Tier4 LEVEL_3 = new Tier4(3, 1);
    public static final Tier4 LEVEL_4 = new Tier4(4, 2);
    public static final Tier4 LEVEL_5 = new Tier4(5, 3);
    public static final Tier4 LEVEL_6 = new Tier4(6, 4);
    public static final Tier4 LEVEL_7 = new Tier4(7, 5);
    public static final Tier4 LEVEL_8 = new Tier4(8, 6);

    public final int code;
    public final int ordinal;

    public Tier4(int code, int ordinal) {
        this.code = code;
        this.ordinal = ordinal;
    }

    public static Tier4 fromIndex(int index) {
        switch (index) {
            case 0: return LEVEL_2;
            case 1: return LEVEL_3;
            case 2: return LEVEL_4;
            case 3: return LEVEL_5;
            case 4: return LEVEL_6;
            case 5: return LEVEL_7;
            case 6: return LEVEL_8;
            // fromIndex(9) builds a new Tier4(1, 9) on each call. Two such results are equal by
            // equals but not identical.
            default: return new Tier4(1, index);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Tier4 other = (Tier4) obj;
        return code == other.code && ordinal == other.ordinal;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal tiers always hash alike.
        return Objects.hash(MathUtil.hashOf(code), ordinal);
    }
}
