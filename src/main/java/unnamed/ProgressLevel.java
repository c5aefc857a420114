/*
 * Value type pairing an id with an index. fromValue maps indexes 1 to 24 onto shared constants
 * whose id is one more than the index, and wraps any other value in a new instance with id 1.
 * equals compares both fields, so a fresh instance and a constant holding the same pair are equal
 * even though they are different objects.
 */
package unnamed;

import j$.util.Objects;

public final class ProgressLevel
{
    /**
     * Each constant holds id n and index n - 1, from LEVEL_2 (2, 1) to LEVEL_25 (25, 24); no
     * constant has id 1.
     */
    public static final ProgressLevel LEVEL_2 = new ProgressLevel(2, 1);
    public static final ProgressLevel LEVEL_3 = new ProgressLevel(3, 2);
    public static final ProgressLevel LEVEL_4 = new ProgressLevel(4, 3);
    public static final ProgressLevel LEVEL_5 = new ProgressLevel(5, 4);
    public static final ProgressLevel LEVEL_6 = new ProgressLevel(6, 5);
    public static final ProgressLevel LEVEL_7 = new ProgressLevel(7, 6);
    public static final ProgressLevel LEVEL_8 = new ProgressLevel(8, 7);
    public static final ProgressLevel LEVEL_9 = new ProgressLevel(9, 8);
    public static final ProgressLevel LEVEL_10 = new ProgressLevel(10, 9);
    public static final ProgressLevel LEVEL_11 = new ProgressLevel(11, 10);
    public static final ProgressLevel LEVEL_12 = new ProgressLevel(12, 11);
    public static final ProgressLevel LEVEL_13 = new ProgressLevel(13, 12);
    public static final ProgressLevel LEVEL_14 = new ProgressLevel(14, 13);
    public static final ProgressLevel LEVEL_15 = new ProgressLevel(15, 14);
    public static final ProgressLevel LEVEL_16 = new ProgressLevel(16, 15);
    public static final ProgressLevel LEVEL_17 = new ProgressLevel(17, 16);
    public static final ProgressLevel LEVEL_18 = new ProgressLevel(18, 17);
    public static final ProgressLevel LEVEL_19 = new ProgressLevel(19, 18);
    public static final ProgressLevel LEVEL_20 = new ProgressLevel(20, 19);
    public static final ProgressLevel LEVEL_21 = new ProgressLevel(21, 20);
    public static final ProgressLevel LEVEL_22 = new ProgressLevel(22, 21);
    public static final ProgressLevel LEVEL_23 = new ProgressLevel(23, 22);
    public static final ProgressLevel LEVEL_24 = new ProgressLevel(24, 23);
    public static final ProgressLevel LEVEL_25 = new ProgressLevel(25, 24);
    public final int id;
    public final int index;
    
    public ProgressLevel(final int n, final int n2) {
        this.id = n;
        this.index = n2;
    }
    
    /**
     * Cases 1 to 24 return the shared constant, so fromValue(5) returns LEVEL_6 with id 6 and
     * index 5. Every other input, including 0, negatives and values of 25 or more, allocates a new
     * ProgressLevel(1, n): fromValue(0) gives (1, 0) and fromValue(30) gives (1, 30). Two such
     * calls return equal but distinct objects, so results must be compared with equals, not ==.
     */
    public static ProgressLevel fromValue(final int n) {
        switch (n) {
            default: {
                return new ProgressLevel(1, n);
            }
            case 1: {
                return ProgressLevel.LEVEL_2;
            }
            case 2: {
                return ProgressLevel.LEVEL_3;
            }
            case 3: {
                return ProgressLevel.LEVEL_4;
            }
            case 4: {
                return ProgressLevel.LEVEL_5;
            }
            case 5: {
                return ProgressLevel.LEVEL_6;
            }
            case 6: {
                return ProgressLevel.LEVEL_7;
            }
            case 7: {
                return ProgressLevel.LEVEL_8;
            }
            case 8: {
                return ProgressLevel.LEVEL_9;
            }
            case 9: {
                return ProgressLevel.LEVEL_10;
            }
            case 10: {
                return ProgressLevel.LEVEL_11;
            }
            case 11: {
                return ProgressLevel.LEVEL_12;
            }
            case 12: {
                return ProgressLevel.LEVEL_13;
            }
            case 13: {
                return ProgressLevel.LEVEL_14;
            }
            case 14: {
                return ProgressLevel.LEVEL_15;
            }
            case 15: {
                return ProgressLevel.LEVEL_16;
            }
            case 16: {
                return ProgressLevel.LEVEL_17;
            }
            case 17: {
                return ProgressLevel.LEVEL_18;
            }
            case 18: {
                return ProgressLevel.LEVEL_19;
            }
            case 19: {
                return ProgressLevel.LEVEL_20;
            }
            case 20: {
                return ProgressLevel.LEVEL_21;
            }
            case 21: {
                return ProgressLevel.LEVEL_22;
            }
            case 22: {
                return ProgressLevel.LEVEL_23;
            }
            case 23: {
                return ProgressLevel.LEVEL_24;
            }
            case 24: {
                return ProgressLevel.LEVEL_25;
            }
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Two levels are equal only when both id and index match.
        return this == o || (o != null && ProgressLevel.class == o.getClass() && this.id == ((ProgressLevel)o).id && this.index == ((ProgressLevel)o).index);
    }
    
    @Override
    public final int hashCode() {
        // Hashes the id passed through MathUtil.hashOf together with the index, so levels that are
        // equal hash alike.
        return Objects.hash(MathUtil.hashOf(this.id), this.index);
    }
}
