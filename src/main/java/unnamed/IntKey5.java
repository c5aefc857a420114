/*
 * Key holding one nullable Integer. Two keys are equal only when both are exactly IntKey5 and
 * their values match, with two nulls counting as equal. hashCode mixes a fixed 0 with the value,
 * so equal keys always hash alike.
 */
package unnamed;

import j$.util.Objects;

public final class IntKey5 implements KeyRecord {

    public Integer value;

    public IntKey5() {
        super();
    }

    @Override
    public boolean equals(final Object object) {
        final Integer zero = 0;
        final boolean equals;
        if (this == object) {
            equals = true;
        } else if (object == null) {
            equals = false;
        } else {
            final Class<?> type1 = object.getClass();
            final Class<?> type2 = IntKey5.class;
            if (type2 != type1) {
                equals = false;
            } else {
                final IntKey5 other = (IntKey5) object;
                equals = zero.equals(zero)
                        && Objects.equals(this.value, other.value);
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        return Objects.hash(0, this.value);
    }

}
