/*
 * Resettable state that also returns both spawn coordinates to zero.
 */
package unnamed;

public final class SpawnPoint extends ResettableState {
	public int spawnX;
	public int spawnY;

	@Override
	public final void reset() {
		super.reset();
		spawnX = 0;
		spawnY = 0;
	}
}
