/*
 * An immutable (major, minor) int pair with two shared instances, STEP_2_1 and STEP_3_2. Equality
 * is by value and exact class, so new ScaleStep(2, 1) equals STEP_2_1.
 */
package unnamed;

import j$.util.Objects;

public final class ScaleStep {
    public static final ScaleStep STEP_2_1;
    public static final ScaleStep STEP_3_2;
    public final int major;
    public final int minor;

    static {
        STEP_2_1 = new ScaleStep(2, 1);
        STEP_3_2 = new ScaleStep(3, 2);
    }

    public ScaleStep(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class otherClass = other.getClass();
                if (ScaleStep.class == otherClass) {
                    ScaleStep that = (ScaleStep)other;
                    return this.major == that.major && this.minor == that.minor;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        Integer boxedMinor = this.minor;
        // major passes through MathUtil.hashOf before being hashed with the boxed minor, so equal
        // pairs give equal inputs.
        return Objects.hash(MathUtil.hashOf(this.major), boxedMinor);
    }
}
