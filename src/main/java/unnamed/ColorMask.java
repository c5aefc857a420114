/*
 * A value type whose equals compares only constants, so any two ColorMask instances are equal and
 * all of them share one hash built from 0, 255 and 255.
 */
package unnamed;

import j$.util.Objects;

public final class ColorMask {
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && ColorMask.class == obj.getClass()) {
            ColorMask other = (ColorMask)obj;
            return Objects.equals(Integer.valueOf(0), Integer.valueOf(0)) && Objects.equals(Integer.valueOf(255), Integer.valueOf(255)) && Objects.equals(Integer.valueOf(255), Integer.valueOf(255));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(0), Integer.valueOf(255), Integer.valueOf(255)});
    }
}
