/*
 * A tween whose start and apply do nothing, so running it changes no state.
 */
package unnamed;

public class IdleAdapter extends Tween {
	@Override
	public final void start() {
	}

	@Override
	public final void apply(float percent) {
	}
}
