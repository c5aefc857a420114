package unnamed;

/**
 * The session's pacing state: timerA gates every action for 120 ms after it is sent (casts,
 * clicks on other players); status, panel and sink are the cooldowns that other requests start;
 * limiter keeps the selected spell and the cast waiting for its cooldown; pending counts the
 * records still expected; frozen blocks spell casting while set.
 */
public final class SessionState {

    public final Cooldown timerA;
    public final Cooldown status;
    public final Cooldown panel;
    public final Cooldown sink;
    /** Gates the guild item updates that ItemUpdateBroadcaster sends. */
    public final Cooldown updateCooldown = new Cooldown();
    public final ActionHandler4 events;
    public final CounterSet pending;
    public final RateLimiter limiter;
    public boolean frozen;
    public boolean started;

    /**
     * Every component is created here and is final; the rate limiter is built with 2. frozen and
     * started begin false.
     */
    public SessionState() {
        timerA = new Cooldown();
        status = new Cooldown();
        panel = new Cooldown();
        sink = new Cooldown();
        events = new ActionHandler4();
        pending = new CounterSet();
        limiter = new RateLimiter(2);
    }
}
