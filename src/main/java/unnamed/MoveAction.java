package unnamed;

/**
 * Moves an entity from its start position towards an end position over time,
 * passing the current value to a listener on every update.
 */
public class MoveAction extends ValueBuffer {

	public ActorBase target;
	public int startX;
	public int startY;
	public int endX;
	public int endY;

	public Handler2 listener;

	@Override
	public final void finish() {
		// Snaps to the exact end position, so rounding in update() never leaves the entity short.
		target.setPosition(this.endX, this.endY, 0.0f);
		listener.accept(buffer.peek());
	}

	@Override
	public void update(final float delta) {
		super.update(delta);
		
		final float alpha = progress();
		final Easing easing = Easing.DEFAULT;
		// Both axes use the same progress, so x and y arrive together.
		final float x = startX;
		final float x2 = Utils.interpolate(endX, x, alpha, x);
		final float start = startY;
		final float y2 = Utils.interpolate(endY, start, alpha, start);
		target.setPosition(x2, y2, 0.0f);
		final Handler2 listener = this.listener;
		final int index = index();
		listener.accept(buffer.get(index));
	}

	public final void setEndPosition(PairPacket2 point) {
		endX = point.first;
		endY = point.second;
	}

	/**
	 * The start is copied from the target here, so call this before updating; later moves of the
	 * target are not picked up.
	 */
	public final void setTarget(ActorBase target) {
		this.target = target;
		final Point2 position = target.position;
		startX = position.x;
		startY = position.y;
	}

	@Override
	public final void reset() {
		super.reset();
		target = null;
		startX = 0;
		startY = 0;
		endX = 0;
		endY = 0;
		// After reset the listener is a fresh dispatcher, never null.
		listener = new EventDispatcher(23);
	}
}
