package unnamed;

/**
 * Runs action once after initialDelayMs and then every intervalMs. It stops after maxRuns runs, or
 * never stops when maxRuns is negative. Without start(), nextTimeNanos stays 0 and the first
 * tick runs at once.
 */
public final class RepeatingTimerTask extends Task {
  public final Runnable action;
  public final int initialDelayMs;
  public final int intervalMs;
  public final int maxRuns;
  public long nextTimeNanos;
  public int runs;
  public boolean cancelled;
  public boolean finished;

  public RepeatingTimerTask(Runnable action, int initialDelayMs, int intervalMs, int maxRuns) {
    this.action = action;
    this.initialDelayMs = initialDelayMs;
    this.intervalMs = intervalMs;
    this.maxRuns = maxRuns;
  }

  @Override
  public final void cancel() {
    cancelled = true;
  }

  @Override
  public final int getTotalDuration() {
    // a negative run limit means the task repeats forever
    if (maxRuns >= 0) {
        int runsLeft = maxRuns;
        // For example, a delay of 100, interval of 50 and 3 runs gives 100 + 2 * 50 = 200 ms.
        return initialDelayMs + (runsLeft - 1) * intervalMs;
    }
    return Integer.MAX_VALUE;
  }

  @Override
  public final boolean isFinished() {
    return cancelled || finished;
  }

  @Override
  public final void reset() {
    cancelled = false;
    finished = false;
    runs = 0;
    nextTimeNanos = 0L;
  }

  @Override
  public final void start() {
    long now = Clock.now().nanos;
    // The delay is cast to long before scaling to nanoseconds so the multiplication cannot
    // overflow int.
    nextTimeNanos = now + (long) initialDelayMs * 1000000L;
  }

  @Override
  public final void update() {
    if (cancelled || finished) return;
    
    long currentNanos = Clock.now().nanos;
    if (currentNanos < nextTimeNanos) return;
    
    action.run();
    ++runs;
    
    if (maxRuns >= 0 && runs >= maxRuns) {
      finished = true;
    } else {
      // The next run is counted from this tick, so a late tick pushes back every later run.
      long now = Clock.now().nanos;
      nextTimeNanos = now + (long) intervalMs * 1000000L;
    }
  }
}
