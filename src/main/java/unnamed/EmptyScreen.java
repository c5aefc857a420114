/*
 * A Tween that does nothing when it is started or applied, at any alpha.
 */
package unnamed;

public class EmptyScreen extends Tween {

	@Override
	public final void start() {}

	@Override
	public final void apply(float alpha) {}
}
