/*
 * Tweens a Color's four channels from their values at start to endRect. Despite their names, the
 * from fields hold red, green, blue and alpha.
 */
package unnamed;

public class RectTween extends Tween {

	public float fromX;

	public float fromY;

	public float fromWidth;

	public float fromHeight;

	public Color target2;

	public final Color endRect = new Color();

	@Override
	public final void start() {
		// Without an explicit color, the target actor's color is animated. reset clears target2,
		// so the next run picks that color up again.
		if (target2 == null) {
			target2 = target.color;
		}
		fromX = target2.red;
		fromY = target2.green;
		fromWidth = target2.blue;
		fromHeight = target2.alpha;
	}

	@Override
	public final void apply(float percent) {
		// Percent values of 0 and 1 set the stored start or endRect directly. Values in between
		// pass each channel through MathUtil.scaleAndOffset.
		if (percent == 0.0F) {
			target2.set(fromX, fromY, fromWidth, fromHeight);
			return;
		}
		final Color end = endRect;
		if (percent == 1.0F) {
			target2.set(end);
			return;
		}
		final float newX = MathUtil.scaleAndOffset(end.red, fromX, percent, fromX);
		final float newY = MathUtil.scaleAndOffset(end.green, fromY, percent, fromY);
		final float newWidth = MathUtil.scaleAndOffset(end.blue, fromWidth, percent, fromWidth);
		final float newHeight = MathUtil.scaleAndOffset(end.alpha, fromHeight, percent, fromHeight);
		target2.set(newX, newY, newWidth, newHeight);
	}

	@Override
	public final void reset() {
		super.reset();
		target2 = null;
	}
}
