/*
 * Holds back its child until the accumulated frame time reaches delay. It then forwards each
 * frame's time to the child, and clearState restarts the wait.
 */
package unnamed;

public class DelayedTrigger extends DelegatingAction implements TimedAction {
	public float delay;
	public float elapsed;

	@Override
	public final void clearState() {
		super.clearState();
		this.elapsed = 0;
	}

	@Override
	public final boolean actImpl(float delta) {
		if (this.elapsed < this.delay) {
			this.elapsed += delta;
			if (this.elapsed < this.delay)
				return false;
			// pass on only the time left over after the delay
			delta = this.elapsed - this.delay;
		}

		// When there is no child, the action reports done as soon as the delay has passed.
		return this.child == null ? true : this.child.act(delta);
	}
}
