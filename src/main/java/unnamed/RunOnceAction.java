/*
 * Action that runs its Runnable on the first act call and reports itself finished on every call.
 */
package unnamed;

public class RunOnceAction extends BaseAction {

	public Runnable runnable;

	public boolean ran;

	@Override
	public final boolean act(float delta) {
		// clearState re-arms the action, and pool is restored in finally even if run throws.
		if (!ran) {
			ran = true;
			final ObjectPool copy = pool;
			pool = null; // Detach the pool while the runnable runs
			try {
				runnable.run();
			} finally {
				pool = copy;
			}
			return true;
		} else {
			return true;
		}
	}

	@Override
	public final void clearState() {
		ran = false;
	}

	@Override
	public final void reset() {
		super.reset();
		runnable = null;
	}
}
