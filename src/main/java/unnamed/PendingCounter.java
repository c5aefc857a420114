/*
 * Resettable state that sets pendingCount back to 0 after the base reset.
 */
package unnamed;

public final class PendingCounter extends ResettableState {
	public int pendingCount;

	@Override
	public final void reset() {
		super.reset();

		pendingCount = 0;
	}
}
