package unnamed;

public final class SessionState {

    public final Cooldown timerA;
    public final Cooldown timerB;
    public final Cooldown timerC;
    public final Cooldown timerD;
    public final ActionHandler4 events;
    public final CounterSet counters;
    public final RateLimiter limiter;
    public boolean paused;
    public boolean started;

    /**
     * Every component is created here and is final; the rate limiter is built with 2. paused and
     * started begin false.
     */
    public SessionState() {
        timerA = new Cooldown();
        timerB = new Cooldown();
        timerC = new Cooldown();
        timerD = new Cooldown();
        events = new ActionHandler4();
        counters = new CounterSet();
        limiter = new RateLimiter(2);
    }
}
