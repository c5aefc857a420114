package unnamed;

public final class Cooldown {
	public long readyAt;

	public final boolean isReady() {
		Clock clock = Clock.now();
		long now = clock.nanos;
		return now >= readyAt;
	}

	public final void start(int ms) {
		Clock clock = Clock.now();
		long now = clock.nanos;
		// ms is widened before multiplying, e.g. 1500 becomes 1_500_000_000 ns without int
		// overflow.
		long nanos = ms * 1_000_000L;
		this.readyAt = nanos + now;
	}

	// The name some callers use for start.
	public final void extend(int ms) {
		start(ms);
	}

	// The names some callers use for start.
	public final void setDelay(int ms) {
		start(ms);
	}

	public final void update(int ms) {
		start(ms);
	}

	public final void send(int ms) {
		start(ms);
	}

	// The name some callers use for tryStart.
	public final boolean check(int ms) {
		return tryStart(ms);
	}

	public final boolean tryStart(int ms) {
		if (isReady()) {
			start(ms);
			return true;
		}
		return false;
	}
}
