/*
 * The mode, fixed at construction, picks both the TimerControl getter and the fallback. Modes 0 to
 * 4 use getElapsed, getDuration, getRatio, getLevel and getScale, and any other mode uses
 * getRemaining. Even modes 0, 2 and 4 fall back to width; all others fall back to height.
 */
package unnamed;

/**
 * Reads a size of an actor, from its layout when it has one, else its width or height.
 */
public final class PixelMetricFunction extends SizeValue {

    public final int mode;

    public PixelMetricFunction(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public float getMetric(Actor actor) {
        // Stays 0 for a null actor, since null fails every instanceof check and then takes the
        // 0.0F branch.
        float out = 0.0F;

        // Arrow cases never fall through, so exactly one branch assigns out.
        switch (this.mode) {
            // A plain actor 40 wide and 20 high gives 40 in modes 0, 2 and 4, and 20 in every
            // other mode, negative ones included.
            case 0 -> {
                if (actor instanceof TimerControl) {
                    TimerControl widget = (TimerControl) actor;
                    out = widget.getElapsed();

                } else {
                    boolean flag = actor == null;
                    out = flag ? 0.0F : actor.width;

                }
            }
            case 1 -> {
                if (actor instanceof TimerControl) {
                    TimerControl widget = (TimerControl) actor;
                    out = widget.getDuration();

                } else {
                    boolean flag = actor == null;
                    out = flag ? 0.0F : actor.height;

                }
            }
            case 2 -> {
                if (actor instanceof TimerControl) {
                    TimerControl widget = (TimerControl) actor;
                    out = widget.getRatio();

                } else {
                    boolean flag = actor == null;
                    out = flag ? 0.0F : actor.width;

                }
            }
            case 3 -> {
                if (actor instanceof TimerControl) {
                    TimerControl widget = (TimerControl) actor;
                    out = widget.getLevel();

                } else {
                    boolean flag = actor == null;
                    out = flag ? 0.0F : actor.height;

                }
            }
            case 4 -> {
                if (actor instanceof TimerControl) {
                    TimerControl widget = (TimerControl) actor;
                    out = widget.getScale();

                } else {
                    boolean flag = actor == null;
                    out = flag ? 0.0F : actor.width;

                }
            }
            default -> {
                if (actor instanceof TimerControl) {
                    TimerControl widget = (TimerControl) actor;
                    out = widget.getRemaining();

                } else {
                    boolean flag = actor == null;
                    out = flag ? 0.0F : actor.height;

                }
            }
        }

        return out;
    }

}
