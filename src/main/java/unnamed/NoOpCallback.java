/*
 * A Disposable whose dispose does nothing, for places requiring one.
 */
package unnamed;

public final class NoOpCallback implements Disposable {
	@Override
	public final void dispose() {
	}
}
