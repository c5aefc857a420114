package unnamed;

/**
 * An effect on the player that lasts while its task runs, such as intoxication: active is the
 * running Task, or null while the effect is off. The effect counts only until the task finishes.
 */
public final class TimedEffect {
    public Task active;
}
