/*
 * Immutable pair of ints compared by value. The constants cover values 2 to 9, each built with a
 * second field one below its value. equals accepts only an exact Level with both fields equal, and
 * hashCode mixes the same two fields, so equal levels hash alike.
 */
package unnamed;

import j$.util.Objects;

public final class Level {

    public static final Level LEVEL_2 = new Level(2, 1);
    public static final Level LEVEL_3 = new Level(3, 2);
    public static final Level LEVEL_4 = new Level(4, 3);
    public static final Level LEVEL_5 = new Level(5, 4);
    public static final Level LEVEL_6 = new Level(6, 5);
    public static final Level LEVEL_7 = new Level(7, 6);
    public static final Level LEVEL_8 = new Level(8, 7);
    public static final Level LEVEL_9 = new Level(9, 8);
    public final int value;
    public final int previous;

    public Level(final int value, final int previous) {
        this.value = value;
        this.previous = previous;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other != null) {
                Class otherClass = other.getClass();
                if (Level.class == otherClass) {
                    Level level = (Level) other;
                    return this.value == level.value && this.previous == level.previous;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Objects.hash takes Object varargs, so previous is boxed. value first goes through
        // MathUtil.hashOf before the two are combined.
        Integer boxedPrevious = this.previous;
        return Objects.hash(MathUtil.hashOf(this.value), boxedPrevious);
    }
}
