/*
 * Tween that records an actor's reference point on start and, on each apply, turns a point back
 * into the actor's x and y. The alignment bits decide, per axis, whether that point is the actor's
 * position or its center. reset restores the default alignment of 12.
 */
package unnamed;

public class AlignedMoveAction extends Tween {
    public float alignedX;
    public float alignedY;
    /**
     * 12 sets bits 8 and 4. A clear bit makes start measure that axis from the actor's center.
     */
    public int alignment = 12;

    @Override
    public final void start() {
        Actor actor = this.target;
        int alignment = this.alignment;
        float f = actor.x;
        // With bit 8 clear, an actor at x 10 with width 20 gives alignedX 20; with the bit set,
        // alignedX stays 10.
        this.alignedX = (alignment & 8) == 0 ? f + (actor.width / 2.0f) : f;
        float f2 = actor.y;
        this.alignedY = (alignment & 4) == 0 ? f2 + (actor.height / 2.0f) : f2;
    }

    @Override
    public final void apply(float percent) {
        float f = 0.0f;
        float f2 = 0.0f;
        if (percent == 0.0f) {
            f = this.alignedX;
            f2 = this.alignedY;
        } else if (percent != 1.0f) {
            f = MathUtil.scaleAndOffset(0.0f, this.alignedX, percent, this.alignedX);
            f2 = MathUtil.scaleAndOffset(0.0f, this.alignedY, percent, this.alignedY);
        }
        Actor actor = this.target;
        int alignment = this.alignment;
        // Undoes the centering that start applied, so a point of 20 with width 20 puts actor.x
        // back at 10.
        if ((alignment & 8) == 0) {
            f -= actor.width / 2.0f;
        }
        if ((alignment & 4) == 0) {
            f2 -= actor.height / 2.0f;
        }
        float f3 = actor.x;
        // Leaves the actor untouched when neither coordinate would change.
        if (f3 == f && actor.y == f2) {
            return;
        }
        actor.x = f;
        actor.y = f2;
    }

    @Override
    public final void reset() {
        super.reset();
        // super.reset clears the actor references; this line then puts the alignment back to its
        // default.
        this.alignment = 12;
    }
}
