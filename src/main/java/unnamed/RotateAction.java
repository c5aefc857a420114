/*
 * DeltaTimer step that turns its actor by a delta-scaled amount whenever that amount is non-zero.
 */
package unnamed;

public class RotateAction extends DeltaTimer {
	@Override
	public final void applyDelta(float delta) {
		Actor actor = this.actor;
		float rotationAmount = 0.0F * delta;
		if (rotationAmount != 0) {
			// Java % keeps the sign: 370 becomes 10, and -370 becomes -10.
			actor.rotation = (actor.rotation + rotationAmount) % 360;
		}
	}
}
